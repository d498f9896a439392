/*
 * Holds typed references to the views of the activity_add_habit layout so callers reach them as
 * fields. A caller either goes through inflate, which builds the view tree and hands its root to
 * bind, or calls bind directly on an existing tree. bind resolves every required id and either
 * returns a fully populated instance or throws, so every public field is non-null once an instance
 * exists.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.simple.R;

/**
 * Binding for activity_add_habit.
 */
public final class ActivityAddHabitBinding implements ViewBinding {
  /**
   * Root of the tree; kept private and exposed only through getRoot, whose LinearLayout return
   * type relies on the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final TextView ivIconSelector;

  @NonNull
  public final EditText etHabitName;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final SwitchMaterial switchHasGoal;

  /**
   * view1 and view2 are typed as plain View, so only base View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final MaterialCardView cardDailyAmount;

  @NonNull
  public final EditText etDailyAmount;

  @NonNull
  public final View view2;

  @NonNull
  public final MaterialCardView cardUnit;

  @NonNull
  public final TextView tvUnitTimes;

  @NonNull
  public final TextView tvUnitMinutes;

  @NonNull
  public final TextView tvUnitMl;

  @NonNull
  public final TextView tvUnitKm;

  @NonNull
  public final TextView tvUnitCustom;

  @NonNull
  public final TextInputLayout tilCustomUnit;

  @NonNull
  public final TextInputEditText etCustomUnit;

  @NonNull
  public final EditText etMotivation;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Private: instances come only from bind, which passes views already checked for null, in the
   * same order as the fields.
   */
  private ActivityAddHabitBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull MaterialCardView iconCard, @NonNull TextView ivIconSelector, @NonNull EditText etHabitName, @NonNull TextView tvFrequency, @NonNull SwitchMaterial switchHasGoal, @NonNull View view1, @NonNull MaterialCardView cardDailyAmount, @NonNull EditText etDailyAmount, @NonNull View view2, @NonNull MaterialCardView cardUnit, @NonNull TextView tvUnitTimes, @NonNull TextView tvUnitMinutes, @NonNull TextView tvUnitMl, @NonNull TextView tvUnitKm, @NonNull TextView tvUnitCustom, @NonNull TextInputLayout tilCustomUnit, @NonNull TextInputEditText etCustomUnit, @NonNull EditText etMotivation, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconCard = iconCard;
    this.ivIconSelector = ivIconSelector;
    this.etHabitName = etHabitName;
    this.tvFrequency = tvFrequency;
    this.switchHasGoal = switchHasGoal;
    this.view1 = view1;
    this.cardDailyAmount = cardDailyAmount;
    this.etDailyAmount = etDailyAmount;
    this.view2 = view2;
    this.cardUnit = cardUnit;
    this.tvUnitTimes = tvUnitTimes;
    this.tvUnitMinutes = tvUnitMinutes;
    this.tvUnitMl = tvUnitMl;
    this.tvUnitKm = tvUnitKm;
    this.tvUnitCustom = tvUnitCustom;
    this.tilCustomUnit = tilCustomUnit;
    this.etCustomUnit = etCustomUnit;
    this.etMotivation = etMotivation;
    this.btnSave = btnSave;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment; with no parent the inflater has no container
   * from which to build the root's layout params.
   */
  @NonNull
  public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so this returns the layout's
    // own root rather than parent; the addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_add_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all twenty listed ids; views are
   * searched below rootView, not on rootView itself.
   */
  @NonNull
  public static ActivityAddHabitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so a
    // partially filled binding is never built.
    missingId: {
      id = R.id.toolbar;
      // The generic result is cast to the local's type on assignment; a view with the right id but
      // another class fails here with ClassCastException rather than the missing-id error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.iv_icon_selector;
      TextView ivIconSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelector == null) {
        break missingId;
      }

      id = R.id.et_habit_name;
      EditText etHabitName = ViewBindings.findChildViewById(rootView, id);
      if (etHabitName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.switch_has_goal;
      SwitchMaterial switchHasGoal = ViewBindings.findChildViewById(rootView, id);
      if (switchHasGoal == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.card_daily_amount;
      MaterialCardView cardDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardDailyAmount == null) {
        break missingId;
      }

      id = R.id.et_daily_amount;
      EditText etDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDailyAmount == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.card_unit;
      MaterialCardView cardUnit = ViewBindings.findChildViewById(rootView, id);
      if (cardUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_times;
      TextView tvUnitTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTimes == null) {
        break missingId;
      }

      id = R.id.tv_unit_minutes;
      TextView tvUnitMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMinutes == null) {
        break missingId;
      }

      id = R.id.tv_unit_ml;
      TextView tvUnitMl = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMl == null) {
        break missingId;
      }

      id = R.id.tv_unit_km;
      TextView tvUnitKm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitKm == null) {
        break missingId;
      }

      id = R.id.tv_unit_custom;
      TextView tvUnitCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCustom == null) {
        break missingId;
      }

      id = R.id.til_custom_unit;
      TextInputLayout tilCustomUnit = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomUnit == null) {
        break missingId;
      }

      id = R.id.et_custom_unit;
      TextInputEditText etCustomUnit = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUnit == null) {
        break missingId;
      }

      id = R.id.et_motivation;
      EditText etMotivation = ViewBindings.findChildViewById(rootView, id);
      if (etMotivation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is another type,
      // even when every id was found.
      return new ActivityAddHabitBinding((LinearLayout) rootView, toolbar, iconCard, ivIconSelector, etHabitName, tvFrequency, switchHasGoal, view1, cardDailyAmount, etDailyAmount, view2, cardUnit, tvUnitTimes, tvUnitMinutes, tvUnitMl, tvUnitKm, tvUnitCustom, tilCustomUnit, etCustomUnit, etMotivation, btnSave);
    }
    // Example: if et_daily_amount is absent, the eight lookups before it succeed, id is left at
    // R.id.et_daily_amount, and the message ends with its full resource name in the form
    // package:id/et_daily_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind never hands back a null
    // or incomplete result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
