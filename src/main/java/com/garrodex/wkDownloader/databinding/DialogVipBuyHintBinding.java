/*
 * Binds dialog_vip_buy_hint: three TextViews (tvMaxCount, tvCount, vips) and a MaterialButton
 * (button) under a LinearLayout root. Both inflate overloads end in bind, which checks the four
 * ids in that order. bind throws at the first missing one, so a returned binding never holds a
 * null field. The fields are final, so the same views stay in use for the binding's whole life.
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

import com.garrodex.wkDownloader.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_vip_buy_hint.
 */
public final class DialogVipBuyHintBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type. A dialog_vip_buy_hint layout with a different root type
   * fails after all four lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaxCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView vips;

  @NonNull
  public final MaterialButton button;

  private DialogVipBuyHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMaxCount, @NonNull TextView tvCount, @NonNull TextView vips, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.tvMaxCount = tvMaxCount;
    this.tvCount = tvCount;
    this.vips = vips;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching. The caller adds getRoot wherever the dialog needs
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of this layout's
    // root. That is why false is passed and addView follows.
    View root = inflater.inflate(R.layout.dialog_vip_buy_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyHintBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, when tvCount is missing, id equals R.id.tvCount and vips and button are never
    // searched.
    missingId: {
      id = R.id.tvMaxCount;
      TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vips;
      TextView vips = ViewBindings.findChildViewById(rootView, id);
      if (vips == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new DialogVipBuyHintBinding((LinearLayout) rootView, tvMaxCount, tvCount, vips, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, such as package:id/button,
    // rather than returning null to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
