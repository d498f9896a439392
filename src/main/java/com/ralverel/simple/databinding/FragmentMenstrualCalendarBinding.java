/*
 * Binds the fragment_menstrual_calendar layout: a LinearLayout root with two ImageViews, a
 * TextView and a GridView found by id. inflate inflates the layout and defers to bind. bind checks
 * the four ids in order and throws with the name of the first missing one; otherwise it builds a
 * binding whose fields all point into the given tree.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

/**
 * Binding for fragment_menstrual_calendar.
 */
public final class FragmentMenstrualCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPreviousMonth;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final GridView gvCalendar;

  /**
   * Private; bind is the only way in and guarantees that every argument is non-null.
   */
  private FragmentMenstrualCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPreviousMonth, @NonNull TextView tvCurrentMonth, @NonNull ImageView btnNextMonth, @NonNull GridView gvCalendar) {
    this.rootView = rootView;
    this.btnPreviousMonth = btnPreviousMonth;
    this.tvCurrentMonth = tvCurrentMonth;
    this.btnNextMonth = btnNextMonth;
    this.gvCalendar = gvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenstrualCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenstrualCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; supplying parent still gives the
    // root layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_menstrual_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenstrualCalendarBinding bind(@NonNull View rootView) {
    // Records the id under test so that, after a break, the message can name it.
    int id;
    missingId: {
      id = R.id.btn_previous_month;
      // findChildViewById returns null when the id is absent below rootView; the null check turns
      // that into a break instead of storing a null field.
      ImageView btnPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.gv_calendar;
      // The GridView is looked up last, so it is reported missing only when the three views above
      // all exist.
      GridView gvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gvCalendar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a root of another type throws ClassCastException
      // after all lookups pass.
      return new FragmentMenstrualCalendarBinding((LinearLayout) rootView, btnPreviousMonth, tvCurrentMonth, btnNextMonth, gvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
