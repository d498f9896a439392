/*
 * Binds the item_down_tool layout, whose root is a MaterialCardView, to typed fields for an
 * ImageView, three TextViews, a ProgressBar and a MaterialButton. The root is exposed both as the
 * private rootView returned by getRoot and as the public cardview field, which hold the same
 * object. inflate creates the tree. bind resolves the six child ids in order and throws on the
 * first missing one.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

/**
 * Binding for item_down_tool.
 */
public final class ItemDownToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final MaterialButton button;

  /**
   * Private; bind supplies rootView and cardview from the same cast.
   */
  private ItemDownToolBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview, @NonNull ImageView imageview1, @NonNull TextView name, @NonNull ProgressBar progressBar, @NonNull TextView speed, @NonNull TextView fileSize, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
    this.fileSize = fileSize;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the card root itself; inflating straight into the parent would
    // return the parent instead, and the cast in bind would then fail for a parent that is not a
    // MaterialCardView.
    View root = inflater.inflate(R.layout.item_down_tool, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, since findChildViewById never matches rootView itself; a root that
      // is not a MaterialCardView throws ClassCastException before any id is checked.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // progress_bar is resolved only inside this card's subtree, so the same id used in another
      // layout does not collide.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemDownToolBinding((MaterialCardView) rootView, cardview, imageview1, name, progressBar, speed, fileSize, button);
    }
    // id names the first missing child; for example, it is speed if the layout has imageview1,
    // name and progress_bar but no speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
