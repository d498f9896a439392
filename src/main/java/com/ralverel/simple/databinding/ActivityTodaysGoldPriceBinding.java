/*
 * Wraps the activity_todays_gold_price layout in an object with one non-null field per required
 * view: a Toolbar, a date TextView, a ProgressBar, a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the view tree and hands it to bind. bind can also be called on a tree inflated
 * elsewhere; it resolves the five ids in order and throws on the first one it cannot find. getRoot
 * returns the LinearLayout the tree was bound from.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

/**
 * Binding for activity_todays_gold_price.
 */
public final class ActivityTodaysGoldPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after checking that each view exists, which is what makes the NonNull
   * annotations hold.
   */
  private ActivityTodaysGoldPriceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaysGoldPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaysGoldPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching, so the returned View is the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_todays_gold_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaysGoldPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the exception after the labeled block can name
    // whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById walks the children of rootView, not rootView itself, and returns the
      // first match; the same id in another layout, such as toolbar, does not interfere because
      // the search stays inside this tree.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing id is reported before a wrong root type
      // would throw ClassCastException.
      return new ActivityTodaysGoldPriceBinding((LinearLayout) rootView, toolbar, tvDate, progressBar, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
