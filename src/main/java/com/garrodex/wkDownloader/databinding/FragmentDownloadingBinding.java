/*
 * Binds the fragment_downloading layout, whose FrameLayout root holds a TouchRecyclerView and an
 * included no-data section wrapped in IncludeListNoDataBinding. It has the same shape as
 * FragmentDownloadFinishBinding: inflate produces the root, and bind looks up llNoData then
 * recyclerView and fails with the name of the first missing id.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.TouchRecyclerView;

public final class FragmentDownloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeListNoDataBinding llNoData;

  @NonNull
  public final TouchRecyclerView recyclerView;

  private FragmentDownloadingBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeListNoDataBinding llNoData, @NonNull TouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llNoData;
      // If llNoData is missing, recyclerView is never checked, so the error names llNoData even
      // when both are absent.
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      IncludeListNoDataBinding binding_llNoData = IncludeListNoDataBinding.bind(llNoData);

      id = R.id.recyclerView;
      TouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout's root element to be a FrameLayout.
      return new FragmentDownloadingBinding((FrameLayout) rootView, binding_llNoData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
