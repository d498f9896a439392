/*
 * Holds typed references to the activity_everyday_app2 layout: a FrameLayout root with a refresh
 * button, a RecyclerView, a floating search button and a SmartRefreshLayout. Both inflate
 * overloads end in bind. bind requires the four descendants and reports the first missing one by
 * resource name in a NullPointerException. The root fills two fields, since coordinator is the
 * same view as rootView.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrodex.wkDownloader.R;

public final class ActivityEverydayApp2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root view itself, stored again under this name. bind does not look it up.
     */
    @NonNull
    public final FrameLayout coordinator;

    @NonNull
    public final Button refresh;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final FloatingActionButton search;

    @NonNull
    public final SmartRefreshLayout srlssss;

    private ActivityEverydayApp2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout coordinator,
            @NonNull Button refresh, @NonNull RecyclerView rv, @NonNull FloatingActionButton search,
            @NonNull SmartRefreshLayout srlssss) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.refresh = refresh;
        this.rv = rv;
        this.search = search;
        this.srlssss = srlssss;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEverydayApp2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root stays detached until the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEverydayApp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so layout params come from parent. addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_everyday_app2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEverydayApp2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong type fails with
            // ClassCastException even when children are also missing. This step cannot leave the
            // block, so id is always assigned before any exit.
            FrameLayout coordinator = (FrameLayout) rootView;

            // From here, id is set before each lookup so a null result leaves it naming the
            // missing view. The order is refresh, rv, search, srlssss, and it decides which id is
            // reported first.
            id = R.id.refresh;
            Button refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh != null) {
                id = R.id.rv;
                RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.search;
                    FloatingActionButton search = ViewBindings.findChildViewById(rootView, id);
                    if (search != null) {
                        id = R.id.srlssss;
                        SmartRefreshLayout srlssss = ViewBindings.findChildViewById(rootView, id);
                        if (srlssss != null) {
                            return new ActivityEverydayApp2Binding((FrameLayout) rootView, coordinator, refresh, rv,
                                    search, srlssss);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The numeric id becomes its resource name in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
