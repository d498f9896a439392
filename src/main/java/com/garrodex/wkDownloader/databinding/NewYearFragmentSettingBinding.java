/*
 * Holds typed references to 25 views of the new_year_fragment_setting layout under a LinearLayout
 * root: eight nested LinearLayouts, nine SwitchButtons, four TextViews, two ImageViews, an
 * ImageButton and a Toolbar. inflate builds the view tree and passes its root to bind. bind checks
 * each required child in a fixed order, then hands them all to the private constructor, or throws
 * for the first one missing. Fields are final and set once, so a binding keeps pointing at the
 * views of the tree it was bound to.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.garrodex.wkDownloader.R;

public final class NewYearFragmentSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its LinearLayout type and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddCount;

  @NonNull
  public final ImageButton ivQQ;

  @NonNull
  public final ImageView ivSubCount;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDownloadCount;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final LinearLayout llPlayerSelect;

  @NonNull
  public final LinearLayout llSavePath;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llTorrentFile;

  @NonNull
  public final LinearLayout newYearSkin;

  /**
   * Each of the nine SwitchButton fields is bound to the id of the same name, from switchButton
   * through switchButton2 up to switchButton9; there is no switchButton1.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButton2;

  @NonNull
  public final SwitchButton switchButton3;

  @NonNull
  public final SwitchButton switchButton4;

  @NonNull
  public final SwitchButton switchButton5;

  @NonNull
  public final SwitchButton switchButton6;

  @NonNull
  public final SwitchButton switchButton7;

  @NonNull
  public final SwitchButton switchButton8;

  @NonNull
  public final SwitchButton switchButton9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private and reached only from bind. It has 26 parameters, most of them sharing a type, and a
   * swapped argument still compiles, so the call in bind must list them in exactly this order.
   */
  private NewYearFragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddCount, @NonNull ImageButton ivQQ, @NonNull ImageView ivSubCount,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llDownloadCount,
      @NonNull LinearLayout llLocalVideo, @NonNull LinearLayout llPlayerSelect,
      @NonNull LinearLayout llSavePath, @NonNull LinearLayout llTheme,
      @NonNull LinearLayout llTorrentFile, @NonNull LinearLayout newYearSkin,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchButton2,
      @NonNull SwitchButton switchButton3, @NonNull SwitchButton switchButton4,
      @NonNull SwitchButton switchButton5, @NonNull SwitchButton switchButton6,
      @NonNull SwitchButton switchButton7, @NonNull SwitchButton switchButton8,
      @NonNull SwitchButton switchButton9, @NonNull Toolbar toolbar,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvPlayer, @NonNull TextView tvQQ,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivAddCount = ivAddCount;
    this.ivQQ = ivQQ;
    this.ivSubCount = ivSubCount;
    this.llColor = llColor;
    this.llDownloadCount = llDownloadCount;
    this.llLocalVideo = llLocalVideo;
    this.llPlayerSelect = llPlayerSelect;
    this.llSavePath = llSavePath;
    this.llTheme = llTheme;
    this.llTorrentFile = llTorrentFile;
    this.newYearSkin = newYearSkin;
    this.switchButton = switchButton;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
    this.switchButton4 = switchButton4;
    this.switchButton5 = switchButton5;
    this.switchButton6 = switchButton6;
    this.switchButton7 = switchButton7;
    this.switchButton8 = switchButton8;
    this.switchButton9 = switchButton9;
    this.toolbar = toolbar;
    this.tvDownloadCount = tvDownloadCount;
    this.tvPlayer = tvPlayer;
    this.tvQQ = tvQQ;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflater ignores the root element's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. The view is attached below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_year_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearFragmentSettingBinding bind(@NonNull View rootView) {
    // Reassigned before each of the 25 lookups. A break leaves it holding the id that failed,
    // which the exception below turns into a name.
    int id;
    missingId: {
      id = R.id.ivAddCount;
      // findChildViewById searches the subtrees of the root's children. The result is cast to the
      // declared type on assignment, so a view of another class with this id throws
      // ClassCastException.
      ImageView ivAddCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCount == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageButton ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivSubCount;
      ImageView ivSubCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCount == null) {
        break missingId;
      }

      id = R.id.llColor;
      // The nested layouts are looked up by id like any leaf view, so a missing llColor stops
      // binding before any of the switches is checked.
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llDownloadCount;
      LinearLayout llDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadCount == null) {
        break missingId;
      }

      id = R.id.llLocalVideo;
      LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      id = R.id.llPlayerSelect;
      LinearLayout llPlayerSelect = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSelect == null) {
        break missingId;
      }

      id = R.id.llSavePath;
      LinearLayout llSavePath = ViewBindings.findChildViewById(rootView, id);
      if (llSavePath == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.llTorrentFile;
      LinearLayout llTorrentFile = ViewBindings.findChildViewById(rootView, id);
      if (llTorrentFile == null) {
        break missingId;
      }

      id = R.id.newYearSkin;
      LinearLayout newYearSkin = ViewBindings.findChildViewById(rootView, id);
      if (newYearSkin == null) {
        break missingId;
      }

      // The switches are checked in the order switchButton, switchButton2 through switchButton9,
      // so when several are missing the earliest of them in that order is reported.
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButton2;
      SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      id = R.id.switchButton3;
      SwitchButton switchButton3 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton3 == null) {
        break missingId;
      }

      id = R.id.switchButton4;
      SwitchButton switchButton4 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton4 == null) {
        break missingId;
      }

      id = R.id.switchButton5;
      SwitchButton switchButton5 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton5 == null) {
        break missingId;
      }

      id = R.id.switchButton6;
      SwitchButton switchButton6 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton6 == null) {
        break missingId;
      }

      id = R.id.switchButton7;
      SwitchButton switchButton7 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton7 == null) {
        break missingId;
      }

      id = R.id.switchButton8;
      SwitchButton switchButton8 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton8 == null) {
        break missingId;
      }

      id = R.id.switchButton9;
      SwitchButton switchButton9 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton9 == null) {
        break missingId;
      }

      // toolbar is checked after every switch, so a layout missing both the toolbar and a switch
      // reports the switch.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDownloadCount;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById never matches the root
      // itself; a root that is not a LinearLayout throws ClassCastException. The arguments follow
      // the constructor's parameter order exactly.
      return new NewYearFragmentSettingBinding((LinearLayout) rootView, ivAddCount, ivQQ,
          ivSubCount, llColor, llDownloadCount, llLocalVideo, llPlayerSelect, llSavePath, llTheme,
          llTorrentFile, newYearSkin, switchButton, switchButton2, switchButton3, switchButton4,
          switchButton5, switchButton6, switchButton7, switchButton8, switchButton9, toolbar,
          tvDownloadCount, tvPlayer, tvQQ, tvTheme);
    }
    // Example: if only tvQQ is absent, the 23 earlier lookups succeed, id holds R.id.tvQQ, tvTheme
    // is never checked, and the message ends with the resource name in package:id/tvQQ form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
