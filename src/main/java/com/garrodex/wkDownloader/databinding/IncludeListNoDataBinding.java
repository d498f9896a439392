/*
 * Binds the include_list_no_data layout, whose only view is its LinearLayout root. inflate creates
 * the tree and bind wraps it, with no child lookups, so the binding is only a handle on the root.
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
 * Binding for include_list_no_data. The empty-list placeholder the download lists include; it has no child ids.
 */
public final class IncludeListNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeListNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_list_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListNoDataBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException naming rootView, even for callers that ignore
    // the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the included layout's root is not a LinearLayout.
    return new IncludeListNoDataBinding((LinearLayout) rootView);
  }
}
