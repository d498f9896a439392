package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_material_get_images_result.
 */
public final class FragmentMaterialGetImagesResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView tvCopy;
  @NonNull
  public final FloatingActionButton fab2;

  private FragmentMaterialGetImagesResultBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.text = rootView.findViewById(R.id.text);
    this.tvCopy = rootView.findViewById(R.id.tvCopy);
    this.fab2 = rootView.findViewById(R.id.fab2);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_get_images_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetImagesResultBinding bind(@NonNull View rootView) {
    return new FragmentMaterialGetImagesResultBinding(rootView);
  }
}
