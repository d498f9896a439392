package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_material_sniffing.
 */
public final class FragmentMaterialSniffingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextInputLayout textInputLayout;
  @NonNull
  public final TextInputEditText et;
  @NonNull
  public final Button paste;
  @NonNull
  public final Button btnParse;

  private FragmentMaterialSniffingBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.textInputLayout = rootView.findViewById(R.id.textInputLayout);
    this.et = rootView.findViewById(R.id.et);
    this.paste = rootView.findViewById(R.id.paste);
    this.btnParse = rootView.findViewById(R.id.btnParse);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSniffingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_sniffing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSniffingBinding bind(@NonNull View rootView) {
    return new FragmentMaterialSniffingBinding(rootView);
  }
}
