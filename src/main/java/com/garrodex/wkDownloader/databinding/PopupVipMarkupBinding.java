/*
 * Binds the popup_vip_markup layout, rooted at a LinearLayout, to three AppCompatTextView
 * children: info, ok and title. Both inflate overloads end in bind, which looks the children up in
 * that order and throws on the first one absent, so a returned binding has all three set.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class PopupVipMarkupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final AppCompatTextView title;

  private PopupVipMarkupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView ok, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.info = info;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipMarkupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached with no parent, so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipMarkupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent calls addView on it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_vip_markup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipMarkupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a LinearLayout.
      return new PopupVipMarkupBinding((LinearLayout) rootView, info, ok, title);
    }
    // With info and ok found but title absent, id is R.id.title and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
