/*
 * Gives subclasses a ViewBinding built from their own VB type argument through BindingTool, then
 * runs two hooks in lifecycle order: onInitView once the view exists, and lazyLoad on the first
 * onResume after each onCreateView. Because loaded is reset whenever the view is recreated,
 * lazyLoad runs again for each new view.
 */
package com.ralverel.simple.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates the VB type argument, calls onInitView once the view exists and
 * lazyLoad the first time the fragment is resumed (shown).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attach must stay false: the host adds the returned root to container, and true would
        // have inflate add it there first.
        binding = BindingTool.inflateFor(getClass(), inflater, container, false);
        loaded = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract void onInitView(@Nullable Bundle savedInstanceState, @NonNull VB pBinding, @NonNull FragmentActivity activity);

    protected abstract void lazyLoad();
}
