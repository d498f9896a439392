package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import com.garrodex.wkDownloader.R;

/**
 * Binding for dialog_sniffing_setting.
 */
public final class DialogSniffingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final Button btnClearCookies;

  private DialogSniffingSettingBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
    this.btnClearCookies = rootView.findViewById(R.id.btnClearCookies);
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
  public static DialogSniffingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sniffing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSniffingSettingBinding bind(@NonNull View rootView) {
    return new DialogSniffingSettingBinding(rootView);
  }
}
