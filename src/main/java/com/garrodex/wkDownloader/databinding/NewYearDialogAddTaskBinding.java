/*
 * Holds typed references to the ten views of the new_year_dialog_add_task layout under a
 * ConstraintLayout root, among them an EditText, a MaterialButton, two ImageButtons and three
 * TextViews. inflate produces the view tree and passes its root to bind. bind is the only path to
 * the private constructor. It either returns a binding whose fields are all non-null or throws,
 * naming the first missing view.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrodex.wkDownloader.R;

public final class NewYearDialogAddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton ivClear;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvStick;

  /**
   * Private, so every instance comes from bind after each argument has been checked against null.
   */
  private NewYearDialogAddTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull EditText editText, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton imageButton, @NonNull ImageView imageView,
      @NonNull ImageButton ivClear, @NonNull View line, @NonNull TextView textView,
      @NonNull TextView tvCopy, @NonNull TextView tvStick) {
    this.rootView = rootView;
    this.btn = btn;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.ivClear = ivClear;
    this.line = line;
    this.textView = textView;
    this.tvCopy = tvCopy;
    this.tvStick = tvStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearDialogAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent generate the root's layout params
    // without attaching it. The optional addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_year_dialog_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearDialogAddTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the labeled block leaves it pointing at the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed only as View, so any view carrying this id passes. The other lookups assign
      // into a narrower type and throw ClassCastException if the view found has a different class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvStick;
      TextView tvStick = ViewBindings.findChildViewById(rootView, id);
      if (tvStick == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only among the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException here.
      return new NewYearDialogAddTaskBinding((ConstraintLayout) rootView, btn, editText,
          frameLayout, imageButton, imageView, ivClear, line, textView, tvCopy, tvStick);
    }
    // Lookup order decides what is reported: if both ivClear and tvStick are absent, the ivClear
    // check breaks first and only ivClear is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
