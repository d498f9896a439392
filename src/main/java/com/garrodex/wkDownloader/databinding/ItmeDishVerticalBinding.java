/*
 * Holds typed references to the views of the itme_dish_vertical layout: a LinearLayout root plus a
 * ShapeImageView, two ShapeTextViews and three TextViews. Both inflate overloads inflate the
 * layout and hand its root to bind. bind may also be called on a view inflated elsewhere. It
 * checks each required child in a fixed order and either builds the instance or throws on the
 * first one missing.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;

public final class ItmeDishVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView down;

  @NonNull
  public final ShapeImageView icon;

  @NonNull
  public final LinearLayout llDiskList;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final ShapeTextView tvSourceButton;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItmeDishVerticalBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView down,
      @NonNull ShapeImageView icon, @NonNull LinearLayout llDiskList, @NonNull TextView tvSource,
      @NonNull ShapeTextView tvSourceButton, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.down = down;
    this.icon = icon;
    this.llDiskList = llDiskList;
    this.tvSource = tvSource;
    this.tvSourceButton = tvSourceButton;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeDishVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but with attach set to false, so parent still supplies layout params;
   * the addView below does the attaching. When attachToParent is true, parent must not be null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ItmeDishVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itme_dish_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeDishVerticalBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.down;
      ShapeTextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is the llDiskList view itself, and findChildViewById searches only the root's
      // children, so the root is cast rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llDiskList = (LinearLayout) rootView;

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_button;
      ShapeTextView tvSourceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItmeDishVerticalBinding((LinearLayout) rootView, down, icon, llDiskList, tvSource,
          tvSourceButton, tvTime, tvTitle);
    }
    // Example: with icon absent, id still holds R.id.icon, and getResourceName yields the
    // package:id/icon form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
