package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.R;

/**
 * Binding for fragment_material_get_result.
 */
public final class FragmentMaterialGetResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView tvLink;
  @NonNull
  public final LinearLayout llAudio;
  @NonNull
  public final Button btnSave;
  @NonNull
  public final Button btnCopyTitle;
  @NonNull
  public final Button btnCopyLink;
  @NonNull
  public final Button btnDownAudio;

  private FragmentMaterialGetResultBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.playerView = rootView.findViewById(R.id.playerView);
    this.text = rootView.findViewById(R.id.text);
    this.tvLink = rootView.findViewById(R.id.tvLink);
    this.llAudio = rootView.findViewById(R.id.llAudio);
    this.btnSave = rootView.findViewById(R.id.btnSave);
    this.btnCopyTitle = rootView.findViewById(R.id.btnCopyTitle);
    this.btnCopyLink = rootView.findViewById(R.id.btnCopyLink);
    this.btnDownAudio = rootView.findViewById(R.id.btnDownAudio);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_get_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetResultBinding bind(@NonNull View rootView) {
    return new FragmentMaterialGetResultBinding(rootView);
  }
}
