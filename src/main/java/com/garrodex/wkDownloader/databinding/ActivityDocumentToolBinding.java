/*
 * Binds the activity_document_tool layout, a LinearLayout root containing three images, a
 * RecyclerView and a toolbar, into a holder whose public fields are final and set once. inflate
 * builds the tree and delegates to bind. bind requires all five descendants and a LinearLayout
 * root, so renaming or dropping an id in the layout makes bind fail and name that id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class ActivityDocumentToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView collect;

    @NonNull
    public final ImageView colour;

    @NonNull
    public final ImageView fanhui;

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final LinearLayout toolbar;

    private ActivityDocumentToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
            @NonNull ImageView colour, @NonNull ImageView fanhui, @NonNull RecyclerView rv1,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.collect = collect;
        this.colour = colour;
        this.fanhui = fanhui;
        this.rv1 = rv1;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentToolBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not added to any parent, so placing it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDocumentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent only for layout params. Attaching happens through addView, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_document_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocumentToolBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup means that when a lookup returns null and control leaves
        // this labeled block, id names the missing view. With collect and rv1 both missing, only
        // collect is reported.
        missingId: {
            id = R.id.collect;
            ImageView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect != null) {
                id = R.id.colour;
                ImageView colour = ViewBindings.findChildViewById(rootView, id);
                if (colour != null) {
                    id = R.id.fanhui;
                    ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
                    if (fanhui != null) {
                        id = R.id.rv1;
                        RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
                        if (rv1 != null) {
                            id = R.id.toolbar;
                            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast throws ClassCastException if the root is not a
                                // LinearLayout, which the lookups above do not check.
                                return new ActivityDocumentToolBinding((LinearLayout) rootView, collect, colour, fanhui,
                                        rv1, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
