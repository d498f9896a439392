/*
 * Holds direct references to the views of the tool_activity_search2 layout, whose root is a
 * LinearLayout, so callers need no repeated view lookups. The inflate overloads create the view
 * tree and hand it to bind. bind looks up each required child by id and builds the immutable
 * binding. If any child is absent it throws rather than returning a partial object. getRoot
 * returns the top LinearLayout that callers set as their content.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

public final class ToolActivitySearch2Binding implements ViewBinding {
    /**
     * The top-level view passed to bind, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView cancel;

    public final MaterialCardView cardView;

    public final ImageView collect;

    public final ImageView colour;

    public final EditText edittext1;

    public final ImageView fanhui;

    public final ImageView history2;

    /**
     * Same object as rootView: bind fills both from the one view it is given, with no id lookup
     * for this field.
     */
    public final LinearLayout root;

    public final RecyclerView rv;

    public final LinearLayout toolbar;

    private ToolActivitySearch2Binding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView cancel,
            @androidx.annotation.NonNull MaterialCardView cardView, @androidx.annotation.NonNull ImageView collect,
            @androidx.annotation.NonNull ImageView colour, @androidx.annotation.NonNull EditText edittext1, @androidx.annotation.NonNull ImageView fanhui,
            @androidx.annotation.NonNull ImageView history2, @androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull RecyclerView rv,
            @androidx.annotation.NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cardView = cardView;
        this.collect = collect;
        this.colour = colour;
        this.edittext1 = edittext1;
        this.fanhui = fanhui;
        this.history2 = history2;
        this.root = root;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the caller must add
     * getRoot to a hierarchy itself.
     */
    public static ToolActivitySearch2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolActivitySearch2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToParent false, so the returned view is the layout root
        // itself rather than the parent; attaching is then done by addView only when asked.
        @androidx.annotation.NonNull View view = inflater.inflate(R.layout.tool_activity_search2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Finds the nine child views in a fixed order; the first missing one stops the search, so only
     * that id is reported even if others are missing too.
     */
    public static ToolActivitySearch2Binding bind(@androidx.annotation.NonNull View view) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // Any break leaves this block and skips the constructor call. Control falls through to the
        // exception below, with id still holding the view that was not found.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(view, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.collect;
            ImageView collect = ViewBindings.findChildViewById(view, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.colour;
            ImageView colour = ViewBindings.findChildViewById(view, id);
            if (colour == null) {
                break missingId;
            }

            id = R.id.edittext1;
            EditText edittext1 = ViewBindings.findChildViewById(view, id);
            if (edittext1 == null) {
                break missingId;
            }

            id = R.id.fanhui;
            ImageView fanhui = ViewBindings.findChildViewById(view, id);
            if (fanhui == null) {
                break missingId;
            }

            id = R.id.history2;
            ImageView history2 = ViewBindings.findChildViewById(view, id);
            if (history2 == null) {
                break missingId;
            }

             // The root is cast, not looked up, so a layout whose top view is not a LinearLayout
             // fails here with a ClassCastException rather than the missing-view error.
             LinearLayout root = (LinearLayout) view;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(view, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolActivitySearch2Binding((LinearLayout) view, cancel, cardView, collect, colour,
                    edittext1, fanhui, history2, root, rv, toolbar);
        }
        // getResourceName turns the numeric id into its full package-qualified resource name, so
        // the message names the exact view, for example a missing rv.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
