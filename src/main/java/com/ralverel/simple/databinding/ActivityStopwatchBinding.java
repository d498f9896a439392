/*
 * Holds typed references to the views of the activity_stopwatch layout: a toolbar, two time texts,
 * and start and reset buttons. inflate produces the view tree and hands its top view to bind. bind
 * finds each child by id in declaration order and returns a binding only when all five exist. The
 * first missing one stops the search with a NullPointerException naming it.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

/**
 * Binding for activity_stopwatch.
 */
public final class ActivityStopwatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStopwatchTime;

  @NonNull
  public final TextView tvMilliseconds;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnReset;

  /**
   * tvStopwatchTime and tvMilliseconds share a type, as do btnStart and btnReset. Swapping either
   * pair here or in bind's call would compile but bind the wrong views.
   */
  private ActivityStopwatchBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvStopwatchTime, @NonNull TextView tvMilliseconds, @NonNull MaterialButton btnStart, @NonNull MaterialButton btnReset) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvStopwatchTime = tvStopwatchTime;
    this.tvMilliseconds = tvMilliseconds;
    this.btnStart = btnStart;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own top view as root. The later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stopwatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopwatchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up. For example, with toolbar and tv_stopwatch_time
    // present but tv_milliseconds missing, the break leaves id at R.id.tv_milliseconds, and the
    // buttons are never searched for.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_stopwatch_time;
      TextView tvStopwatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopwatchTime == null) {
        break missingId;
      }

      id = R.id.tv_milliseconds;
      TextView tvMilliseconds = ViewBindings.findChildViewById(rootView, id);
      if (tvMilliseconds == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityStopwatchBinding((LinearLayout) rootView, toolbar, tvStopwatchTime, tvMilliseconds, btnStart, btnReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
