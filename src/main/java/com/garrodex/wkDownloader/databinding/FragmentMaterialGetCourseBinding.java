package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_material_get_course.
 */
public final class FragmentMaterialGetCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView2;

  private FragmentMaterialGetCourseBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.imageView = rootView.findViewById(R.id.imageView);
    this.imageView2 = rootView.findViewById(R.id.imageView2);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_get_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetCourseBinding bind(@NonNull View rootView) {
    return new FragmentMaterialGetCourseBinding(rootView);
  }
}
