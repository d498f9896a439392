/*
 * Binds fragment_material_get_course, a LinearLayout root with two required ImageViews, imageView
 * and imageView2. inflate creates the layout, attaches it to the parent only on request, and then
 * calls bind. bind looks the two ids up in that order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_material_get_course.
 */
public final class FragmentMaterialGetCourseBinding implements ViewBinding {
  /**
   * Assigned from the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  private FragmentMaterialGetCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. With no parent, the inflated root is not attached
    // and its layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the fragment layout's own top view, which bind needs to search its
    // children.
    View root = inflater.inflate(R.layout.fragment_material_get_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding bind(@NonNull View rootView) {
    int id;
    // Both images are required. When both are missing, the message names imageView because its
    // lookup comes first and exits the block.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only after imageView was found. Its failure leaves id at R.id.imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a different root type raises ClassCastException
      // here.
      return new FragmentMaterialGetCourseBinding((LinearLayout) rootView, imageView, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
