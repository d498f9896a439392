/*
 * Binds the item_wechat_message_right layout to its avatar image and message text. inflate builds
 * a LinearLayout root and passes it to bind, which resolves iv_avatar and then tv_message. bind
 * throws on the first missing child, so a returned binding has both fields set. Its ids match
 * those of the left-hand message binding, and only the inflated layout differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

public final class ItemWechatMessageRightBinding implements ViewBinding {
  /**
   * LinearLayout root, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Called only by bind once both lookups have returned non-null views.
   */
  private ItemWechatMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and attaching is done below. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_wechat_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatMessageRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported if both children are missing: here iv_avatar.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemWechatMessageRightBinding((LinearLayout) rootView, ivAvatar, tvMessage);
    }
    // Reached only by a break, which leaves id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
