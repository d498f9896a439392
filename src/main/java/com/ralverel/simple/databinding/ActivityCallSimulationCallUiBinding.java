/*
 * Binds the activity_call_simulation_call_ui layout, whose root is a FrameLayout rather than a
 * LinearLayout, to nine typed view fields. inflate builds the tree and calls bind, which looks
 * each id up below the root in a fixed order. It constructs the instance only after all nine are
 * found, and otherwise throws naming the first missing id.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

/**
 * Binding for activity_call_simulation_call_ui.
 */
public final class ActivityCallSimulationCallUiBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, which holds only if the cast in bind succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * btnAnswer, btnReject and btnReject2 are typed ImageView, so only ImageView and View methods
   * are available on them.
   */
  @NonNull
  public final ImageView btnAnswer;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final LinearLayout llCallAction;

  @NonNull
  public final ImageView btnReject2;

  /**
   * Private; bind is its only caller and passes the nine found views in field order.
   */
  private ActivityCallSimulationCallUiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivAvatar, @NonNull TextView tvCallerName, @NonNull TextView tvCallerNumber, @NonNull TextView tvTime, @NonNull ImageView btnAnswer, @NonNull ImageView btnReject, @NonNull LinearLayout llCallAction, @NonNull ImageView btnReject2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivAvatar = ivAvatar;
    this.tvCallerName = tvCallerName;
    this.tvCallerNumber = tvCallerNumber;
    this.tvTime = tvTime;
    this.btnAnswer = btnAnswer;
    this.btnReject = btnReject;
    this.llCallAction = llCallAction;
    this.btnReject2 = btnReject2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ActivityCallSimulationCallUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSimulationCallUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root comes back even when attaching; parent then gets it through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_call_simulation_call_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSimulationCallUiBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The search starts from the root's children, so an id set on the root itself would not
      // match.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_caller_name;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tv_caller_number;
      TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      ImageView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_call_action;
      LinearLayout llCallAction = ViewBindings.findChildViewById(rootView, id);
      if (llCallAction == null) {
        break missingId;
      }

      id = R.id.btn_reject2;
      ImageView btnReject2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReject2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityCallSimulationCallUiBinding((FrameLayout) rootView, ivBg, ivAvatar, tvCallerName, tvCallerNumber, tvTime, btnAnswer, btnReject, llCallAction, btnReject2);
    }
    // Example: if btn_reject2, the last lookup, is missing, all eight before it succeed, id holds
    // R.id.btn_reject2, and the message ends with package:id/btn_reject2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
