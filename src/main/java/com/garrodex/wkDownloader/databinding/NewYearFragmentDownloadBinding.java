/*
 * Holds typed references to the six views of the new_year_fragment_download layout under a
 * FrameLayout root: three ImageButtons, a Toolbar, a ViewPageTabLayout and a ViewPager2. inflate
 * builds the tree and passes its root to bind. bind checks each required child in order and either
 * builds the binding or throws for the first one missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.ViewPageTabLayout;

public final class NewYearFragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ivAddTask;

  @NonNull
  public final ImageButton ivDrawer;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final ViewPageTabLayout mCommonTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private NewYearFragmentDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ivAddTask, @NonNull ImageButton ivDrawer, @NonNull ImageButton ivMore,
      @NonNull ViewPageTabLayout mCommonTabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivAddTask = ivAddTask;
    this.ivDrawer = ivDrawer;
    this.ivMore = ivMore;
    this.mCommonTabLayout = mCommonTabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so the inflater ignores
    // the layout_ attributes on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView below does the attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_year_fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearFragmentDownloadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the missing view for the exception
    // below.
    int id;
    missingId: {
      id = R.id.ivAddTask;
      ImageButton ivAddTask = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageButton ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mCommonTabLayout;
      // The result is assigned as ViewPageTabLayout, so a view with this id but another class
      // throws ClassCastException rather than reaching the null check.
      ViewPageTabLayout mCommonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCommonTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting works only when the root is a FrameLayout. The root itself is not searched, since
      // findChildViewById looks only among its children.
      return new NewYearFragmentDownloadBinding((FrameLayout) rootView, ivAddTask, ivDrawer, ivMore,
          mCommonTabLayout, toolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
