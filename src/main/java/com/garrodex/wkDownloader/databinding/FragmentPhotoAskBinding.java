/*
 * Binds the fragment_photo_ask layout: inflate inflates it and passes the root to bind, which
 * looks up five required children and builds the binding only when all of them are present. A
 * missing child ends the lookups at that id and raises a NullPointerException that names it.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrodex.wkDownloader.R;

public final class FragmentPhotoAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout advancedGeneral;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout2;

  /**
   * Private, so bind is the only caller and every field is non-null.
   */
  private FragmentPhotoAskBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout advancedGeneral, @NonNull LinearLayout llFeatures,
      @NonNull RecyclerView rv, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull ShapeLinearLayout shapeLinearLayout2) {
    this.rootView = rootView;
    this.advancedGeneral = advancedGeneral;
    this.llFeatures = llFeatures;
    this.rv = rv;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapeLinearLayout2 = shapeLinearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; the parent, when
    // given, only supplies layout params until the explicit addView below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_photo_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    // The order decides what gets reported: if advancedGeneral and rv were both absent, the break
    // happens at advancedGeneral and only that name appears in the error.
    missingId: {
      id = R.id.advancedGeneral;
      ShapeLinearLayout advancedGeneral = ViewBindings.findChildViewById(rootView, id);
      if (advancedGeneral == null) {
        break missingId;
      }

      id = R.id.ll_features;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout2;
      ShapeLinearLayout shapeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout2 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all five children have been found.
      return new FragmentPhotoAskBinding((LinearLayout) rootView, advancedGeneral, llFeatures, rv,
          shapeLinearLayout, shapeLinearLayout2);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
