/*
 * Wraps the activity_ce_shi layout, whose ConstraintLayout root exposes no child views, so binding
 * reduces to a null check and a cast.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

public final class ActivityCeShiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityCeShiBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCeShiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCeShiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ce_shi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCeShiBinding bind(@NonNull View rootView) {
        // An explicit check despite the annotation, so a null root from Java code fails here with
        // the parameter name rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityCeShiBinding((ConstraintLayout) rootView);
    }
}
