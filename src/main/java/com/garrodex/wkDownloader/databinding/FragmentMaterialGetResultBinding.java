/*
 * Binds fragment_material_get_result: under a LinearLayout root it holds a Toolbar, a media3
 * PlayerView, two TextViews (text, tvLink), a LinearLayout (llAudio) and four MaterialButtons
 * (btnSave, btnCopyTitle, btnCopyLink, btnDownAudio). inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind looks up all nine ids in declaration order and
 * stops at the first that is missing. A binding object exists only when all nine resolved, so its
 * public fields can be used without null checks.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_material_get_result.
 */
public final class FragmentMaterialGetResultBinding implements ViewBinding {
  /**
   * Holds the root cast to LinearLayout; getRoot returns exactly this view.
   */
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

  /**
   * Typed as LinearLayout, so the view with id llAudio must be a LinearLayout. findChildViewById
   * returns it already cast to that type.
   */
  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnCopyTitle;

  @NonNull
  public final MaterialButton btnCopyLink;

  @NonNull
  public final MaterialButton btnDownAudio;

  /**
   * The constructor only stores references. Every argument was already checked non-null in bind,
   * which is the only caller.
   */
  private FragmentMaterialGetResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull PlayerView playerView, @NonNull TextView text, @NonNull TextView tvLink, @NonNull LinearLayout llAudio, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnCopyTitle, @NonNull MaterialButton btnCopyLink, @NonNull MaterialButton btnDownAudio) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.playerView = playerView;
    this.text = text;
    this.tvLink = tvLink;
    this.llAudio = llAudio;
    this.btnSave = btnSave;
    this.btnCopyTitle = btnCopyTitle;
    this.btnCopyLink = btnCopyLink;
    this.btnDownAudio = btnDownAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the fragment's own code decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialGetResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value; attaching, when requested,
    // is done with addView right after.
    View root = inflater.inflate(R.layout.fragment_material_get_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialGetResultBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one failure exit. After a break, id holds the first missing id in the
    // order listed, and later lookups are skipped.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The player is only located here. Creating and attaching a player to it, and releasing it,
      // are left to the code that uses this binding.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.llAudio;
      // Required like every other view here: if llAudio is absent, bind throws even though the
      // audio buttons might exist.
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnCopyTitle;
      MaterialButton btnCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTitle == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      MaterialButton btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnDownAudio;
      // Last lookup. Reaching the return below means all nine views were found under rootView.
      MaterialButton btnDownAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDownAudio == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only here. A root of another type throws
      // ClassCastException after all nine lookups have passed.
      return new FragmentMaterialGetResultBinding((LinearLayout) rootView, toolbar, playerView, text, tvLink, llAudio, btnSave, btnCopyTitle, btnCopyLink, btnDownAudio);
    }
    // getResourceName resolves the stored id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
