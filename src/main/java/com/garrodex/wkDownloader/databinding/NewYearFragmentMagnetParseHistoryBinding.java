/*
 * Holds typed references to the five views of the new_year_fragment_magnet_parse_history layout
 * under a LinearLayoutCompat root: an ImageButton, an ImageView, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar. inflate creates the tree and passes its root to bind. bind
 * checks each required child in order and returns a binding whose fields are all non-null, or
 * throws for the first view not found.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class NewYearFragmentMagnetParseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  private NewYearFragmentMagnetParseHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton ivMore, @NonNull ImageView ivNoData,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipe,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearFragmentMagnetParseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearFragmentMagnetParseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.new_year_fragment_magnet_parse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearFragmentMagnetParseHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      // Nesting depth is not checked: findChildViewById searches the whole subtree of each of the
      // root's children, so swipe matches wherever it sits below the root.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NewYearFragmentMagnetParseHistoryBinding((LinearLayoutCompat) rootView, ivMore,
          ivNoData, recyclerView, swipe, toolbar);
    }
    // Example: with toolbar absent, the first four lookups succeed and the message names the
    // toolbar resource in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
