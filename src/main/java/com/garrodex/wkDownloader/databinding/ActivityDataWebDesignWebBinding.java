/*
 * Gives typed access to the views of the activity_data_web_design_web layout: a ConstraintLayout
 * root containing back, close and refresh images, a toolbar, a title text and a content area.
 * Inflation ends in bind, as in the other bindings. bind checks each required descendant and
 * throws a NullPointerException naming the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityDataWebDesignWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Same object as rootView, because bind assigns it from the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    private ActivityDataWebDesignWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView close, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout layout,
            @NonNull ImageView refresh, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.contentLayout = contentLayout;
        this.layout = layout;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDataWebDesignWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no parent-derived layout params and
        // placing it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataWebDesignWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent. The addView below
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_data_web_design_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDataWebDesignWebBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so falling out of this block leaves it holding the id that
        // was not found. The order is back, close, content_layout, refresh, toolbar, tv_title, and
        // it decides which id is reported when several are missing.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.close;
                ImageView close = ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.content_layout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        // No lookup or null check here, because the root itself fills the layout
                        // field. The cast throws ClassCastException for a root that is not a
                        // ConstraintLayout. That happens only after the first three lookups have
                        // succeeded, and before the remaining three run.
                        ConstraintLayout layout = (ConstraintLayout) rootView;

                        id = R.id.refresh;
                        ImageView refresh = ViewBindings.findChildViewById(rootView, id);
                        if (refresh != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    return new ActivityDataWebDesignWebBinding((ConstraintLayout) rootView, back, close,
                                            contentLayout, layout, refresh, toolbar, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup. The numeric id is converted to its resource name so the
        // exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
