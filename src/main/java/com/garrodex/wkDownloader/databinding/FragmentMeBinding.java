/*
 * Holds typed references to the views of the fragment_me layout, so callers can reach them without
 * their own findViewById calls. Callers get an instance from inflate, which inflates the layout
 * and passes the result to bind, or from bind directly on a view that is already inflated. bind
 * looks up every required child id in a fixed order and only then calls the private constructor,
 * so a binding that exists has every field set. If any id is absent, bind stops at the first one
 * and throws with that id's resource name instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrodex.wkDownloader.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; getRoot returns it so callers
   * can attach or hand over the whole tree at once.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is a child that bind found under its matching id. Underscored
   * ids become camelCase names, such as ll_Login to llLogin and iv_ad to ivAd, and no field is
   * null once the binding exists.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final AppCompatImageView greetingsImage;

  @NonNull
  public final AppCompatTextView greetingsText;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final LinearLayout safety;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final ImageButton settings2;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final AppCompatTextView textview1;

  @NonNull
  public final AppCompatTextView textview2;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final LinearLayout userCenter;

  @NonNull
  public final AppCompatTextView userPhoneTv;

  @NonNull
  public final LinearLayout userRights;

  @NonNull
  public final LinearLayout vipIconLayout;

  @NonNull
  public final AppCompatTextView vipName;

  @NonNull
  public final AppCompatTextView vipText;

  /**
   * Private so that bind is the only way to build an instance; bind calls it only after every
   * lookup has succeeded, and the arguments follow the field order.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout ad, @NonNull LinearLayout agreement, @NonNull MaterialCardView card,
      @NonNull TextView copyright, @NonNull LinearLayout feedback,
      @NonNull AppCompatImageView greetingsImage, @NonNull AppCompatTextView greetingsText,
      @NonNull ImageView head, @NonNull ImageView ivAd, @NonNull ImageView ivClose,
      @NonNull ImageButton ivSetting, @NonNull LinearLayout llLogin, @NonNull LinearLayout openVip,
      @NonNull LinearLayout safety, @NonNull LinearLayout settings, @NonNull ImageButton settings2,
      @NonNull LinearLayout share, @NonNull AppCompatTextView textview1,
      @NonNull AppCompatTextView textview2, @NonNull AppCompatTextView tvLogin,
      @NonNull LinearLayout userCenter, @NonNull AppCompatTextView userPhoneTv,
      @NonNull LinearLayout userRights, @NonNull LinearLayout vipIconLayout,
      @NonNull AppCompatTextView vipName, @NonNull AppCompatTextView vipText) {
    this.rootView = rootView;
    this.about = about;
    this.ad = ad;
    this.agreement = agreement;
    this.card = card;
    this.copyright = copyright;
    this.feedback = feedback;
    this.greetingsImage = greetingsImage;
    this.greetingsText = greetingsText;
    this.head = head;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.ivSetting = ivSetting;
    this.llLogin = llLogin;
    this.openVip = openVip;
    this.safety = safety;
    this.settings = settings;
    this.settings2 = settings2;
    this.share = share;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvLogin = tvLogin;
    this.userCenter = userCenter;
    this.userPhoneTv = userPhoneTv;
    this.userRights = userRights;
    this.vipIconLayout = vipIconLayout;
    this.vipName = vipName;
    this.vipText = vipText;
  }

  /**
   * Returns the same LinearLayout on every call and narrows ViewBinding's View return type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the view is inflated with a null parent and not attached, so the layout_
   * attributes on the XML root are not resolved against any container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the inflater returns
    // the inflated view itself rather than the parent; a non-null parent still lets the inflater
    // build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a fragment_me view however it was inflated; the cast in the return throws
   * ClassCastException if the given view is not a LinearLayout.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    // Lookups run in the listed order, so when several views are missing only the first in this
    // order is reported. For example, with about found but ad absent, control leaves at the ad
    // check and id still holds R.id.ad.
    missingId: {
      id = R.id.about;
      // findChildViewById returns a generic result that is cast on assignment, so a view of some
      // other class under this id throws ClassCastException here rather than failing the null
      // check.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.greetingsImage;
      AppCompatImageView greetingsImage = ViewBindings.findChildViewById(rootView, id);
      if (greetingsImage == null) {
        break missingId;
      }

      id = R.id.greetingsText;
      AppCompatTextView greetingsText = ViewBindings.findChildViewById(rootView, id);
      if (greetingsText == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_Login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.openVip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.safety;
      LinearLayout safety = ViewBindings.findChildViewById(rootView, id);
      if (safety == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings2;
      ImageButton settings2 = ViewBindings.findChildViewById(rootView, id);
      if (settings2 == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textview1;
      AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      AppCompatTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.userCenter;
      LinearLayout userCenter = ViewBindings.findChildViewById(rootView, id);
      if (userCenter == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      AppCompatTextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      id = R.id.userRights;
      LinearLayout userRights = ViewBindings.findChildViewById(rootView, id);
      if (userRights == null) {
        break missingId;
      }

      id = R.id.vipIconLayout;
      LinearLayout vipIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipIconLayout == null) {
        break missingId;
      }

      id = R.id.vipName;
      AppCompatTextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vipText;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only when all checks pass; the root is cast here, after the child lookups, so a
      // missing child is reported before a wrong root type.
      return new FragmentMeBinding((LinearLayout) rootView, about, ad, agreement, card, copyright,
          feedback, greetingsImage, greetingsText, head, ivAd, ivClose, ivSetting, llLogin, openVip,
          safety, settings, settings2, share, textview1, textview2, tvLogin, userCenter,
          userPhoneTv, userRights, vipIconLayout, vipName, vipText);
    }
    // Reached only through a break, while id holds the lookup that failed; getResourceName turns
    // it into the qualified package:id/name form, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so if only vipText were absent the message would
    // be the prefix followed by the qualified name ending in id/vipText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
