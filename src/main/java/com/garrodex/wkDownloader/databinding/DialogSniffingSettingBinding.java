/*
 * Binds dialog_sniffing_setting, a LinearLayout holding a TabLayout (id tabLayout) and a
 * MaterialButton (id btnClearCookies). inflate creates the tree without attaching it through the
 * inflater, optionally adds it to the given parent, and calls bind. bind looks up tabLayout first
 * and btnClearCookies second, and returns an instance only when both exist.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for dialog_sniffing_setting.
 */
public final class DialogSniffingSettingBinding implements ViewBinding {
  /**
   * The dialog's top view, as cast in bind; getRoot exposes it for use as the dialog content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialButton btnClearCookies;

  private DialogSniffingSettingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull MaterialButton btnClearCookies) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.btnClearCookies = btnClearCookies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSniffingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSniffingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the explicit addView,
    // so root stays the dialog's own top view.
    View root = inflater.inflate(R.layout.dialog_sniffing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSniffingSettingBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only tabLayout is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after tabLayout was found. A missing button therefore yields a message ending
      // in id/btnClearCookies.
      id = R.id.btnClearCookies;
      MaterialButton btnClearCookies = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCookies == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new DialogSniffingSettingBinding((LinearLayout) rootView, tabLayout, btnClearCookies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
