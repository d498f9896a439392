/*
 * Binds the activity_blood_type layout: inflate builds the tree and passes its root to bind, which
 * looks up eleven required descendants in a fixed order and stores them in final fields, or throws
 * on the first one absent. Because construction happens only after every lookup passes, code
 * holding an instance can use each field without null checks.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.simple.R;

/**
 * Binding for activity_blood_type.
 */
public final class ActivityBloodTypeBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind casts it to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A LinearLayout found below the root, so it is a different view from rootView, since the lookup
   * skips the root itself.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ChipGroup chipGroupFather;

  @NonNull
  public final ChipGroup chipGroupMother;

  @NonNull
  public final MaterialButton btnQuery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final TextView tvFatherResult;

  @NonNull
  public final TextView tvMotherResult;

  @NonNull
  public final TextView tvPossible;

  @NonNull
  public final TextView tvImpossible;

  /**
   * Only bind calls this, after each argument has been found, so the fields are set once and never
   * null.
   */
  private ActivityBloodTypeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout linear, @NonNull ChipGroup chipGroupFather, @NonNull ChipGroup chipGroupMother, @NonNull MaterialButton btnQuery, @NonNull ProgressBar progressBar, @NonNull MaterialCardView cardResult, @NonNull TextView tvFatherResult, @NonNull TextView tvMotherResult, @NonNull TextView tvPossible, @NonNull TextView tvImpossible) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.linear = linear;
    this.chipGroupFather = chipGroupFather;
    this.chipGroupMother = chipGroupMother;
    this.btnQuery = btnQuery;
    this.progressBar = progressBar;
    this.cardResult = cardResult;
    this.tvFatherResult = tvFatherResult;
    this.tvMotherResult = tvMotherResult;
    this.tvPossible = tvPossible;
    this.tvImpossible = tvImpossible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static ActivityBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false whatever attachToParent says, so the returned View is the layout
    // root; parent only informs its layout params.
    View root = inflater.inflate(R.layout.activity_blood_type, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a tree inflated elsewhere, as long as it holds all eleven ids with
   * matching view classes.
   */
  @NonNull
  public static ActivityBloodTypeBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup and read only after a break, to report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.chip_group_father;
      ChipGroup chipGroupFather = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFather == null) {
        break missingId;
      }

      id = R.id.chip_group_mother;
      ChipGroup chipGroupMother = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMother == null) {
        break missingId;
      }

      id = R.id.btn_query;
      MaterialButton btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.card_result;
      MaterialCardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.tv_father_result;
      TextView tvFatherResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherResult == null) {
        break missingId;
      }

      id = R.id.tv_mother_result;
      TextView tvMotherResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherResult == null) {
        break missingId;
      }

      id = R.id.tv_possible;
      TextView tvPossible = ViewBindings.findChildViewById(rootView, id);
      if (tvPossible == null) {
        break missingId;
      }

      id = R.id.tv_impossible;
      TextView tvImpossible = ViewBindings.findChildViewById(rootView, id);
      if (tvImpossible == null) {
        break missingId;
      }

      return new ActivityBloodTypeBinding((LinearLayout) rootView, toolbar, linear, chipGroupFather, chipGroupMother, btnQuery, progressBar, cardResult, tvFatherResult, tvMotherResult, tvPossible, tvImpossible);
    }
    // Example: if chip_group_mother is missing, toolbar, linear and chip_group_father are found
    // first, the break leaves id at R.id.chip_group_mother, and getResourceName turns it into a
    // readable name such as package:id/chip_group_mother for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
