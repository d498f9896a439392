/*
 * Binds fragment_material_get_images_result under a CoordinatorLayout root: a Toolbar, two
 * TextViews (text, tvCopy), a RecyclerView and a FloatingActionButton (fab2). inflate creates the
 * tree and hands the root to bind, optionally attaching it to a parent. bind resolves the five ids
 * in the order toolbar, text, tvCopy, recyclerView, fab2 and builds the binding only when every
 * one resolves. Otherwise it throws an exception naming the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_material_get_images_result.
 */
public final class FragmentMaterialGetImagesResultBinding implements ViewBinding {
  /**
   * A CoordinatorLayout because bind casts the root to that type. Other root types fail with
   * ClassCastException once all lookups pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton fab2;

  private FragmentMaterialGetImagesResultBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView text, @NonNull TextView tvCopy, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton fab2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.text = text;
    this.tvCopy = tvCopy;
    this.recyclerView = recyclerView;
    this.fab2 = fab2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns this layout's root even when a parent is
    // given. bind relies on that to search the right subtree.
    View root = inflater.inflate(R.layout.fragment_material_get_images_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding bind(@NonNull View rootView) {
    int id;
    // A single exit path serves all five lookups. Whichever lookup fails first leaves its id in
    // id, and the lookups after it are skipped.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is found here but not set up; adapter and layout manager are left to the
      // code that uses this binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last required lookup. If only fab2 is absent, the message ends with id/fab2 after the
      // other four succeeded.
      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      return new FragmentMaterialGetImagesResultBinding((CoordinatorLayout) rootView, toolbar, text, tvCopy, recyclerView, fab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a name of the form package:id/entry, so the failure
    // can be traced to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
