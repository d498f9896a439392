/*
 * Binds the fragment_menstrual_cycle layout to a LinearLayout root plus a MenstrualCycleView, two
 * TextViews and a MaterialButton. bind resolves view_cycle, tv_day_index, tv_current_status and
 * btn_period_finished in that order. It either constructs the binding or throws naming the first
 * absent id. Both inflate overloads end in bind.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;
import com.ralverel.simple.view.MenstrualCycleView;

/**
 * Binding for fragment_menstrual_cycle.
 */
public final class FragmentMenstrualCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenstrualCycleView viewCycle;

  @NonNull
  public final TextView tvDayIndex;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final MaterialButton btnPeriodFinished;

  /**
   * Only bind calls this, once all four lookups have returned non-null.
   */
  private FragmentMenstrualCycleBinding(@NonNull LinearLayout rootView, @NonNull MenstrualCycleView viewCycle, @NonNull TextView tvDayIndex, @NonNull TextView tvCurrentStatus, @NonNull MaterialButton btnPeriodFinished) {
    this.rootView = rootView;
    this.viewCycle = viewCycle;
    this.tvDayIndex = tvDayIndex;
    this.tvCurrentStatus = tvCurrentStatus;
    this.btnPeriodFinished = btnPeriodFinished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed so the inflater returns the LinearLayout root instead of the
    // parent; the actual attach, if any, follows.
    View root = inflater.inflate(R.layout.fragment_menstrual_cycle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenstrualCycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_cycle;
      // The generic result is assigned to MenstrualCycleView without a check, so a view of another
      // class under this id throws ClassCastException here.
      MenstrualCycleView viewCycle = ViewBindings.findChildViewById(rootView, id);
      if (viewCycle == null) {
        break missingId;
      }

      id = R.id.tv_day_index;
      TextView tvDayIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDayIndex == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.btn_period_finished;
      MaterialButton btnPeriodFinished = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodFinished == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out.
      return new FragmentMenstrualCycleBinding((LinearLayout) rootView, viewCycle, tvDayIndex, tvCurrentStatus, btnPeriodFinished);
    }
    // After a break, id is the first missing id. For example, if tv_current_status is absent,
    // btn_period_finished is never searched and the message names tv_current_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
