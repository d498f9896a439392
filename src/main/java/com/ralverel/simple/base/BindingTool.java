/*
 * Resolves a class's ViewBinding type argument by reflection and calls that binding's static
 * three-argument inflate. inflateFor walks from the given class up through its superclasses and
 * uses the first matching argument it meets; inflate makes the reflective call and wraps any
 * reflection failure in IllegalStateException.
 */
package com.ralverel.simple.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Finds the ViewBinding type argument of a screen/fragment class and calls its static inflate. */
final class BindingTool {
    private BindingTool() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateFor(Class<?> cls, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            // Example: for X extends BaseFragment<FooBinding>, the first pass reads
            // BaseFragment<FooBinding> off X and picks FooBinding; a type-variable argument is not
            // a Class and is skipped.
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (VB) inflate((Class<? extends ViewBinding>) arg, inflater, parent, attach);
                }
            }
        }
        throw new IllegalStateException("no ViewBinding type argument on " + cls);
    }

    static ViewBinding inflate(Class<? extends ViewBinding> vb, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        try {
            return (ViewBinding) vb.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attach);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
