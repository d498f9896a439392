/*
 * Binds the fragment_download_finish layout: a FrameLayout root holding a TouchRecyclerView and an
 * included no-data block that is exposed as its own IncludeListNoDataBinding. Both inflate
 * overloads inflate the layout and pass the root to bind, which resolves the two ids and throws
 * naming the first one absent.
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

public final class FragmentDownloadFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeListNoDataBinding llNoData;

  @NonNull
  public final TouchRecyclerView recyclerView;

  private FragmentDownloadFinishBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDownloadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attaching happens only through parent.addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_download_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llNoData;
      // The include is looked up as a plain View and wrapped in the nested binding at once, before
      // recyclerView is checked.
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

      return new FragmentDownloadFinishBinding((FrameLayout) rootView, binding_llNoData,
          recyclerView);
    }
    // This is reached only through a break. id then holds the id of the view that was missing, and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
