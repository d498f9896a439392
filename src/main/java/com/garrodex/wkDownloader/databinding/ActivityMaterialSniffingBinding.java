/*
 * Wraps the activity_material_sniffing layout, whose LinearLayout root is the only view it
 * exposes. No child ids are required, so bind only rejects a null view and casts it. inflate
 * creates the layout, attaches it when asked, and passes the root to bind.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/**
 * Binding for activity_material_sniffing.
 */
public final class ActivityMaterialSniffingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor takes just the root because the layout declares no views with ids that need
   * fields.
   */
  private ActivityMaterialSniffingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_sniffing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSniffingBinding bind(@NonNull View rootView) {
    // This check stands in for the missing-id path of the other bindings. The failure is an
    // explicit NullPointerException naming rootView, not a later failure inside getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast raises ClassCastException if the view is not a LinearLayout.
    return new ActivityMaterialSniffingBinding((LinearLayout) rootView);
  }
}
