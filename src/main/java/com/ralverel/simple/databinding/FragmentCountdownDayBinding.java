/*
 * Binds the fragment_countdown_day layout to a FrameLayout root, a RecyclerView and a
 * LinearLayout. inflate creates the views and calls bind. bind looks up rv_countdown_days and then
 * ll_empty, and builds the binding only if both exist.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

/**
 * Binding for fragment_countdown_day.
 */
public final class FragmentCountdownDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCountdownDays;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Only bind reaches this, so both fields are non-null.
   */
  private FragmentCountdownDayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCountdownDays, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.rvCountdownDays = rvCountdownDays;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountdownDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountdownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the return value is its FrameLayout root;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_countdown_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountdownDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_countdown_days;
      RecyclerView rvCountdownDays = ViewBindings.findChildViewById(rootView, id);
      if (rvCountdownDays == null) {
        break missingId;
      }

      // Both views are required: a layout without ll_empty throws even though rv_countdown_days
      // was found.
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      return new FragmentCountdownDayBinding((FrameLayout) rootView, rvCountdownDays, llEmpty);
    }
    // id is rv_countdown_days or ll_empty, depending on which lookup broke out, so the message
    // names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
