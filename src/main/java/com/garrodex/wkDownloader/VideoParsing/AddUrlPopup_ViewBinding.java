/*
 * Wires an AddUrlPopup to its layout: the constructor looks up the URL edit field and four
 * clickable views, stores them, and routes each click to the matching popup method through a
 * debouncing listener. unbind() reverses this by clearing the target's field and every listener,
 * so the views stop referring back to the popup. It can run once per binding, because the first
 * call nulls the target reference.
 */
package com.garrodex.wkDownloader.VideoParsing;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrodex.wkDownloader.R;

public class AddUrlPopup_ViewBinding implements Unbinder {
    private AddUrlPopup target;

    private View view1bc2;

    private View view178d;

    private View view2eae;

    private View view1aa2;

    public AddUrlPopup_ViewBinding(AddUrlPopup target) {
        // Passing the popup as both target and source means every view is looked up inside the
        // popup itself.
        this(target, target);
    }

    public AddUrlPopup_ViewBinding(final AddUrlPopup target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing from the layout, so a renamed id fails
        // when the binding is built rather than on a later click.
        target.mUrlEdit = Utils.findRequiredViewAsType(source, R.id.urlEdit, "field 'mUrlEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view1bc2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.download, "method 'download'");
        view178d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.download();
            }
        });
        view = Utils.findRequiredView(source, R.id.paste, "method 'paste'");
        view2eae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.paste();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
        view1aa2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        AddUrlPopup target = this.target;
        // A second unbind finds target already null and throws instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUrlEdit = null;

        view1bc2.setOnClickListener(null);
        view1bc2 = null;
        view178d.setOnClickListener(null);
        view178d = null;
        view2eae.setOnClickListener(null);
        view2eae = null;
        view1aa2.setOnClickListener(null);
        view1aa2 = null;
    }
}
