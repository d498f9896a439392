/*
 * Binds the activity_wechat_simulation layout to twelve typed child references: four buttons, two
 * nested LinearLayouts, two image views, a RecyclerView, a Toolbar and two text views. inflate
 * creates the tree and delegates to bind, and bind looks up every child id under the root in a
 * fixed order. If any lookup returns null, bind throws and names the first missing id, so a caller
 * that receives a binding can use every field without null checks. The instance keeps no state
 * beyond the references it was given.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

public final class ActivityWechatSimulationBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout; bind enforces that type with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddMyMessage;

  @NonNull
  public final MaterialButton btnAddOtherMessage;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnHide;

  /**
   * The two LinearLayout children are resolved by id like any other view, separately from the
   * root.
   */
  @NonNull
  public final LinearLayout informationLinearLayout;

  @NonNull
  public final LinearLayout inputLinearLayout;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvOtherName;

  /**
   * Reachable only from bind, so all twelve arguments have already passed a null check.
   */
  private ActivityWechatSimulationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddMyMessage, @NonNull MaterialButton btnAddOtherMessage,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnHide,
      @NonNull LinearLayout informationLinearLayout, @NonNull LinearLayout inputLinearLayout,
      @NonNull ImageView ivMyAvatar, @NonNull ImageView ivOtherAvatar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvMyName,
      @NonNull TextView tvOtherName) {
    this.rootView = rootView;
    this.btnAddMyMessage = btnAddMyMessage;
    this.btnAddOtherMessage = btnAddOtherMessage;
    this.btnClear = btnClear;
    this.btnHide = btnHide;
    this.informationLinearLayout = informationLinearLayout;
    this.inputLinearLayout = inputLinearLayout;
    this.ivMyAvatar = ivMyAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvMyName = tvMyName;
    this.tvOtherName = tvOtherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout params come from parent without attaching yet; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_wechat_simulation, parent, false);
    // A null parent is only valid when attachToParent is false, because otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatSimulationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and only the first failure is reported. If both
      // btn_clear and tv_my_name were absent, the message would name btn_clear, because the block
      // exits before tv_my_name is searched.
      id = R.id.btn_add_my_message;
      MaterialButton btnAddMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMyMessage == null) {
        break missingId;
      }

      id = R.id.btn_add_other_message;
      MaterialButton btnAddOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOtherMessage == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_hide;
      MaterialButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.informationLinearLayout;
      LinearLayout informationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLinearLayout == null) {
        break missingId;
      }

      id = R.id.inputLinearLayout;
      LinearLayout inputLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      ImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is the same id constant the call simulation binding uses; each binding
      // searches only its own root, so the two do not conflict.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed a different
      // kind of view.
      return new ActivityWechatSimulationBinding((LinearLayout) rootView, btnAddMyMessage,
          btnAddOtherMessage, btnClear, btnHide, informationLinearLayout, inputLinearLayout,
          ivMyAvatar, ivOtherAvatar, recyclerView, toolbar, tvMyName, tvOtherName);
    }
    // Only reachable after a break; id still holds the constant of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
