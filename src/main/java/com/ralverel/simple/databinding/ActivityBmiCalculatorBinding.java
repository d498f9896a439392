/*
 * Wraps the activity_bmi_calculator layout in a holder of final, typed view fields. inflate
 * creates the views and delegates to bind, which finds twelve required ids one after another below
 * the root. Only when all are found does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.ralverel.simple.R;

/**
 * Binding for activity_bmi_calculator.
 */
public final class ActivityBmiCalculatorBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its LinearLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final Slider heightSlider;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final Slider weightSlider;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * Only one RadioButton of genderGroup has a field here; any others have to be found through the
   * group itself.
   */
  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final MaterialButton calculateButton;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final TextView bmiCategory;

  @NonNull
  public final TextView idealWeight;

  /**
   * Called only from bind, with views that passed their null checks.
   */
  private ActivityBmiCalculatorBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout content, @NonNull TextView heightValue, @NonNull Slider heightSlider, @NonNull TextView weightValue, @NonNull Slider weightSlider, @NonNull RadioGroup genderGroup, @NonNull RadioButton rbMale, @NonNull MaterialButton calculateButton, @NonNull TextView bmiValue, @NonNull TextView bmiCategory, @NonNull TextView idealWeight) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.heightValue = heightValue;
    this.heightSlider = heightSlider;
    this.weightValue = weightValue;
    this.weightSlider = weightSlider;
    this.genderGroup = genderGroup;
    this.rbMale = rbMale;
    this.calculateButton = calculateButton;
    this.bmiValue = bmiValue;
    this.bmiCategory = bmiCategory;
    this.idealWeight = idealWeight;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the result is not attached to anything.
   */
  @NonNull
  public static ActivityBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the call yields the layout root rather than parent; attachment,
    // if requested, happens below via addView.
    View root = inflater.inflate(R.layout.activity_bmi_calculator, parent, false);
    // Requires a non-null parent when true, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first failure, so a layout missing several
   * ids reports only the earliest one in this sequence.
   */
  @NonNull
  public static ActivityBmiCalculatorBinding bind(@NonNull View rootView) {
    // Last id looked up; after a break it is the id reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      // Found below the root, so content is a distinct LinearLayout from rootView.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.height_value;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.height_slider;
      Slider heightSlider = ViewBindings.findChildViewById(rootView, id);
      if (heightSlider == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.weight_slider;
      Slider weightSlider = ViewBindings.findChildViewById(rootView, id);
      if (weightSlider == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.calculate_button;
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.bmi_value;
      TextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      id = R.id.bmi_category;
      TextView bmiCategory = ViewBindings.findChildViewById(rootView, id);
      if (bmiCategory == null) {
        break missingId;
      }

      id = R.id.ideal_weight;
      TextView idealWeight = ViewBindings.findChildViewById(rootView, id);
      if (idealWeight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout, even with every child present.
      return new ActivityBmiCalculatorBinding((LinearLayout) rootView, toolbar, content, heightValue, heightSlider, weightValue, weightSlider, genderGroup, rbMale, calculateButton, bmiValue, bmiCategory, idealWeight);
    }
    // Example: with weight_slider absent, the five earlier lookups succeed, id holds
    // R.id.weight_slider, and the message ends with its package-qualified name
    // package:id/weight_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
