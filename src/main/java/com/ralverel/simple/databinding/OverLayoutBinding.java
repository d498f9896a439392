/*
 * Wraps the over_layout root, a ConstraintLayout with no required children, so the binding holds
 * only the root view. inflate creates the tree and bind simply checks the root for null and casts
 * it.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralverel.simple.R;

public final class OverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OverLayoutBinding(@NonNull ConstraintLayout rootView) {
    // The root is the only reference stored.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.over_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the null check on rootView is the only validation before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new OverLayoutBinding((ConstraintLayout) rootView);
  }
}
