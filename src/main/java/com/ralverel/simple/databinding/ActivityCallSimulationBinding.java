/*
 * Binds the activity_call_simulation layout to typed references to its eight required child views,
 * so callers read fields instead of repeating id lookups. An instance comes either from inflate,
 * which builds the view tree and hands it to bind, or from bind on a tree that was inflated
 * elsewhere. bind resolves each id beneath the root and either returns a fully populated binding
 * or throws, so a returned instance never holds a null field.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityCallSimulationBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, typed as LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are final and set once in the constructor, so a binding stays tied to
   * the tree it was built from.
   */
  @NonNull
  public final MaterialButton btnStartSimulation;

  @NonNull
  public final EditText etCallerName;

  @NonNull
  public final EditText etCallerNumber;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final Switch switchRingtone;

  @NonNull
  public final Switch switchVibration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelayTime;

  /**
   * Private, so instances come only through bind, after every child has been checked for null.
   */
  private ActivityCallSimulationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartSimulation, @NonNull EditText etCallerName,
      @NonNull EditText etCallerNumber, @NonNull ImageView ivAvatar,
      @NonNull Switch switchRingtone, @NonNull Switch switchVibration, @NonNull Toolbar toolbar,
      @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.btnStartSimulation = btnStartSimulation;
    this.etCallerName = etCallerName;
    this.etCallerNumber = etCallerNumber;
    this.ivAvatar = ivAvatar;
    this.switchRingtone = switchRingtone;
    this.switchVibration = switchVibration;
    this.toolbar = toolbar;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_call_simulation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSimulationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found. For example, a tree without et_caller_name leaves id at R.id.et_caller_name,
      // and the later lookups never run.
      id = R.id.btn_start_simulation;
      MaterialButton btnStartSimulation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSimulation == null) {
        break missingId;
      }

      id = R.id.et_caller_name;
      EditText etCallerName = ViewBindings.findChildViewById(rootView, id);
      if (etCallerName == null) {
        break missingId;
      }

      id = R.id.et_caller_number;
      EditText etCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCallerNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.switch_ringtone;
      Switch switchRingtone = ViewBindings.findChildViewById(rootView, id);
      if (switchRingtone == null) {
        break missingId;
      }

      id = R.id.switch_vibration;
      Switch switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActivityCallSimulationBinding((LinearLayout) rootView, btnStartSimulation,
          etCallerName, etCallerNumber, ivAvatar, switchRingtone, switchVibration, toolbar,
          tvDelayTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
