/*
 * Binds the item_countdown_day layout, whose root is a MaterialCardView, to seven required
 * children plus the root itself. inflate builds the card and passes it to bind. bind casts the
 * root first and then resolves the children by id one at a time, stopping at the first one that is
 * absent. A returned binding therefore has every field set, and its cardView field and getRoot
 * refer to the same card object.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemCountdownDayBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot with its concrete MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the root itself rather than from a child lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The root card is passed twice, once as rootView and once as cardView, which is why the
   * constructor has nine card and view parameters for eight public fields.
   */
  private ItemCountdownDayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDays, @NonNull TextView tvEmoji, @NonNull TextView tvProgress,
      @NonNull TextView tvTargetDate, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.tvDays = tvDays;
    this.tvEmoji = tvEmoji;
    this.tvProgress = tvProgress;
    this.tvTargetDate = tvTargetDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountdownDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountdownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below when requested.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_countdown_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountdownDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The cast runs before id is ever set, so a root that is not a MaterialCardView fails
      // immediately with ClassCastException rather than with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // From here on, each id is stored before its lookup so the error below can name whichever
      // view was missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_target_date;
      TextView tvTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and cardView slots.
      return new ItemCountdownDayBinding((MaterialCardView) rootView, cardView, progressBar, tvDays,
          tvEmoji, tvProgress, tvTargetDate, tvTitle, tvType);
    }
    // Only breaks reach this point, and each one happens after id was assigned, so getResourceName
    // always receives a real lookup id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
