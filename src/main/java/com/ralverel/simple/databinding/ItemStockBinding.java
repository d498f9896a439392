/*
 * Binds the item_stock layout, a MaterialCardView root with ten required TextView children, to
 * typed final fields. inflate builds the card from the layout and defers to bind. bind resolves
 * the ten ids in a fixed order and throws on the first one that is missing, so callers never see a
 * partly filled binding. Every child is a plain TextView, so the binding supplies only references
 * and no formatting or values.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

public final class ItemStockBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and cast to MaterialCardView in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Ten TextView fields, each found by its own id under the card root and never null once the
   * binding exists.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmplitude;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private constructor, called only from bind after all ten lookups have succeeded; the argument
   * order matches the lookup order.
   */
  private ItemStockBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmplitude, @NonNull TextView tvChangePercent, @NonNull TextView tvClose,
      @NonNull TextView tvDate, @NonNull TextView tvHigh, @NonNull TextView tvLow,
      @NonNull TextView tvOpen, @NonNull TextView tvTurnoverRate, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmplitude = tvAmplitude;
    this.tvChangePercent = tvChangePercent;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. Passing a parent gives the card that container's layout
    // params, and the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    // With attachToParent true, parent is dereferenced, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // id is set before every lookup. For example, a card lacking tv_close breaks out with id
      // equal to R.id.tv_close, and tv_date through tv_volume are never searched.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amplitude;
      TextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_change_percent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      TextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemStockBinding((MaterialCardView) rootView, tvAmount, tvAmplitude,
          tvChangePercent, tvClose, tvDate, tvHigh, tvLow, tvOpen, tvTurnoverRate, tvVolume);
    }
    // getResourceName converts the failed numeric id into its resource name, so the exception text
    // points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
