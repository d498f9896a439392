/*
 * Binds the popup_add_url layout, rooted at a LinearLayout, to nine child views: the ShapeButton
 * controls cancel, download and paste; the image views fanhui and ivClose; the text views
 * remainingCountText and titleBar; an inner LinearLayout named toolbar; and the AppCompatEditText
 * urlEdit. Both inflate overloads finish in bind, which resolves the children in a fixed order and
 * throws on the first absent. A returned binding therefore has all nine fields set, each fixed for
 * its lifetime.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.garrodex.wkDownloader.R;

public final class PopupAddUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton download;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeButton paste;

  @NonNull
  public final TextView remainingCountText;

  @NonNull
  public final TextView titleBar;

  /**
   * Typed as LinearLayout, whereas NewYearFragmentWebBinding types its R.id.toolbar child as a
   * Toolbar; each typing depends on what its own layout declares under that id.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatEditText urlEdit;

  private PopupAddUrlBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton download, @NonNull ImageView fanhui,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeButton paste,
      @NonNull TextView remainingCountText, @NonNull TextView titleBar,
      @NonNull LinearLayout toolbar, @NonNull AppCompatEditText urlEdit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.fanhui = fanhui;
    this.ivClose = ivClose;
    this.paste = paste;
    this.remainingCountText = remainingCountText;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout params, then attaches with addView when
    // asked; parent must not be null in that case.
    View root = inflater.inflate(R.layout.popup_add_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddUrlBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.download;
      ShapeButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.paste;
      ShapeButton paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.remainingCountText;
      TextView remainingCountText = ViewBindings.findChildViewById(rootView, id);
      if (remainingCountText == null) {
        break missingId;
      }

      // The id is title_bar while the field is titleBar; the id name is what the layout must
      // declare for this lookup to succeed.
      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlEdit;
      AppCompatEditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      // The constructor takes the nine children in the order they were looked up; swapping two of
      // the same type, such as cancel and download, would still compile. The cast requires a
      // LinearLayout root.
      return new PopupAddUrlBinding((LinearLayout) rootView, cancel, download, fanhui, ivClose,
          paste, remainingCountText, titleBar, toolbar, urlEdit);
    }
    // id names the first failed lookup. For example, with cancel and download found but fanhui
    // absent, the name of R.id.fanhui is reported and the six later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
