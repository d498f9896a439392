/*
 * Binds the activity_volume layout, whose root is a CoordinatorLayout and whose required children
 * include a CollapsingToolbarLayout, a Toolbar, a LinearLayout and six TextInputLayout and
 * TextInputEditText pairs. inflate inflates the layout and delegates to bind. bind resolves all
 * fifteen child ids in the order the fields are declared, stops at the first missing one and
 * throws with its resource name. Only when all fifteen are present does it construct the binding,
 * so every public field is non-null and points into the live view tree that getRoot returns.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

/**
 * Binding for activity_volume.
 */
public final class ActivityVolumeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout linear;

  /**
   * The six numbered TextInputLayout fields and their edit fields are resolved separately by id;
   * bind does not check that each edit field sits inside the layout declared before it.
   */
  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputEditText mEdit;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputEditText dmEdit;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputEditText cmEdit;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputEditText mmEdit;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputEditText lEdit;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputEditText mlEdit;

  /**
   * Private: the sixteen arguments come only from bind, where rootView is the cast root and the
   * other fifteen are found by id in this same order.
   */
  private ActivityVolumeBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl, @NonNull Toolbar toolbar, @NonNull LinearLayout linear, @NonNull TextInputLayout textInputLayout1, @NonNull TextInputEditText mEdit, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputEditText dmEdit, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputEditText cmEdit, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputEditText mmEdit, @NonNull TextInputLayout textInputLayout5, @NonNull TextInputEditText lEdit, @NonNull TextInputLayout textInputLayout6, @NonNull TextInputEditText mlEdit) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.toolbar = toolbar;
    this.linear = linear;
    this.textInputLayout1 = textInputLayout1;
    this.mEdit = mEdit;
    this.textInputLayout2 = textInputLayout2;
    this.dmEdit = dmEdit;
    this.textInputLayout3 = textInputLayout3;
    this.cmEdit = cmEdit;
    this.textInputLayout4 = textInputLayout4;
    this.mmEdit = mmEdit;
    this.textInputLayout5 = textInputLayout5;
    this.lEdit = lEdit;
    this.textInputLayout6 = textInputLayout6;
    this.mlEdit = mlEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then optionally calls addView, because inflating straight into the
    // parent would return the parent instead of this layout's CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_volume, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the first missing id in lookup
    // order. For example, if both dm_edit and ml_edit are absent, dm_edit is reported.
    int id;
    missingId: {
      id = R.id.ctl;
      // Searches the descendants of rootView depth first, one child subtree at a time, and returns
      // the first match; if an id appeared twice, the view under the earlier child would be bound.
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.m_edit;
      TextInputEditText mEdit = ViewBindings.findChildViewById(rootView, id);
      if (mEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.dm_edit;
      TextInputEditText dmEdit = ViewBindings.findChildViewById(rootView, id);
      if (dmEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.cm_edit;
      TextInputEditText cmEdit = ViewBindings.findChildViewById(rootView, id);
      if (cmEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.mm_edit;
      TextInputEditText mmEdit = ViewBindings.findChildViewById(rootView, id);
      if (mmEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.l_edit;
      TextInputEditText lEdit = ViewBindings.findChildViewById(rootView, id);
      if (lEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.ml_edit;
      TextInputEditText mlEdit = ViewBindings.findChildViewById(rootView, id);
      if (mlEdit == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups pass, so a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ActivityVolumeBinding((CoordinatorLayout) rootView, ctl, toolbar, linear, textInputLayout1, mEdit, textInputLayout2, dmEdit, textInputLayout3, cmEdit, textInputLayout4, mmEdit, textInputLayout5, lEdit, textInputLayout6, mlEdit);
    }
    // getResourceName turns the int id into its full resource name so the message is readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
