/*
 * Holds typed references to every view of the activity_stock layout. These are the query inputs
 * and search button, a progress bar, an error container with its text, a swipe-refresh container,
 * and a content area of texts plus a list under a title. The inflate overloads build the view tree
 * and pass its top view to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves the 26 child views in a fixed order and constructs the binding only after all are
 * found, so every public field is non-null.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralverel.simple.R;

/**
 * Binding for activity_stock.
 */
public final class ActivityStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's accessor to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText etStockCode;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held alongside tvError and contentLayout. bind requires each of them, so a layout lacking any
   * one fails at bind time rather than when the field is first used.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvChangePercent;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrevClose;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvPeRatio;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvKlineTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are matched by position, and most are TextViews. Reordering parameters here or
   * arguments in bind would still compile yet wire texts to the wrong fields. The two EditTexts
   * and the LinearLayouts carry the same risk.
   */
  private ActivityStockBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText etStockCode, @NonNull EditText etNum, @NonNull MaterialButton btnSearch, @NonNull ProgressBar progressBar, @NonNull LinearLayout errorLayout, @NonNull TextView tvError, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout contentLayout, @NonNull TextView tvStockName, @NonNull TextView tvStockCode, @NonNull TextView tvCurrentPrice, @NonNull TextView tvChangePercent, @NonNull TextView tvChangeAmount, @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvOpen, @NonNull TextView tvPrevClose, @NonNull TextView tvVolume, @NonNull TextView tvAmount, @NonNull TextView tvTurnoverRate, @NonNull TextView tvPeRatio, @NonNull TextView tvMarketCap, @NonNull TextView tvUpdateTime, @NonNull TextView tvKlineTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etStockCode = etStockCode;
    this.etNum = etNum;
    this.btnSearch = btnSearch;
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
    this.tvError = tvError;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentLayout = contentLayout;
    this.tvStockName = tvStockName;
    this.tvStockCode = tvStockCode;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvChangePercent = tvChangePercent;
    this.tvChangeAmount = tvChangeAmount;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvOpen = tvOpen;
    this.tvPrevClose = tvPrevClose;
    this.tvVolume = tvVolume;
    this.tvAmount = tvAmount;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvPeRatio = tvPeRatio;
    this.tvMarketCap = tvMarketCap;
    this.tvUpdateTime = tvUpdateTime;
    this.tvKlineTitle = tvKlineTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's top view and
    // not parent; bind needs that view for its cast. The manual addView then requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first and breaks out on null, so control leaves the block holding the
    // id of the first absent view. For example, if every view through tv_volume exists but
    // tv_amount does not, id equals R.id.tv_amount at the break. The remaining six lookups are
    // skipped, and the message names tv_amount.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_stock_code;
      EditText etStockCode = ViewBindings.findChildViewById(rootView, id);
      if (etStockCode == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // The lookup's generic type comes from this declaration, so a view with this id of another
      // class throws ClassCastException here instead of taking the null path.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findChildViewById searches the whole subtree under the root's children, not just the
      // direct children, so nesting content_layout inside swipe_refresh_layout does not affect
      // either lookup.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_change_percent;
      TextView tvChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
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

      id = R.id.tv_prev_close;
      TextView tvPrevClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevClose == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      TextView tvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_pe_ratio;
      TextView tvPeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPeRatio == null) {
        break missingId;
      }

      id = R.id.tv_market_cap;
      TextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_kline_title;
      TextView tvKlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast requires the layout's top view to be
      // a LinearLayout; otherwise a ClassCastException is thrown.
      return new ActivityStockBinding((LinearLayout) rootView, toolbar, etStockCode, etNum, btnSearch, progressBar, errorLayout, tvError, swipeRefreshLayout, contentLayout, tvStockName, tvStockCode, tvCurrentPrice, tvChangePercent, tvChangeAmount, tvHigh, tvLow, tvOpen, tvPrevClose, tvVolume, tvAmount, tvTurnoverRate, tvPeRatio, tvMarketCap, tvUpdateTime, tvKlineTitle, recyclerView);
    }
    // getResourceName maps the recorded int id to its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
