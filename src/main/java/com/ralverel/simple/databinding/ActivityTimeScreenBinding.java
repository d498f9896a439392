/*
 * Holds typed references to the views of the activity_time_screen layout, built either by
 * inflating that layout or by wrapping a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and constructs
 * the binding only when every lookup succeeds, so every public field is non-null once an instance
 * exists. The root FrameLayout is exposed twice: as the private rootView returned by getRoot and
 * as the public root field, and both hold the same object.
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
 * Binding for activity_time_screen.
 */
public final class ActivityTimeScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFlashlight;

  @NonNull
  public final ImageView btnRotationLock;

  @NonNull
  public final ImageView btnBrightness;

  /**
   * Private so that instances come only from bind, which finds every argument first.
   */
  private ActivityTimeScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull TextView tvTime, @NonNull LinearLayout titleBar, @NonNull ImageView btnBack, @NonNull ImageView btnFlashlight, @NonNull ImageView btnRotationLock, @NonNull ImageView btnBrightness) {
    this.rootView = rootView;
    this.root = root;
    this.tvTime = tvTime;
    this.titleBar = titleBar;
    this.btnBack = btnBack;
    this.btnFlashlight = btnFlashlight;
    this.btnRotationLock = btnRotationLock;
    this.btnBrightness = btnBrightness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because attaching inside inflate
    // would return the parent rather than the layout root that bind needs; parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_time_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; null with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeScreenBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the first required view that was missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById searches only the children
      // of rootView; a root that is not a FrameLayout throws ClassCastException before any id is
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flashlight;
      ImageView btnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashlight == null) {
        break missingId;
      }

      id = R.id.btn_rotation_lock;
      ImageView btnRotationLock = ViewBindings.findChildViewById(rootView, id);
      if (btnRotationLock == null) {
        break missingId;
      }

      id = R.id.btn_brightness;
      ImageView btnBrightness = ViewBindings.findChildViewById(rootView, id);
      if (btnBrightness == null) {
        break missingId;
      }

      return new ActivityTimeScreenBinding((FrameLayout) rootView, root, tvTime, titleBar, btnBack, btnFlashlight, btnRotationLock, btnBrightness);
    }
    // Runs only after a break; if btn_flashlight and btn_brightness are both absent,
    // btn_flashlight is reported because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
