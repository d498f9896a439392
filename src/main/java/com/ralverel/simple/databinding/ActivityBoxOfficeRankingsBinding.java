/*
 * Binds the activity_box_office_rankings layout to four typed view fields. inflate produces the
 * tree and hands its root to bind, which resolves each id in turn and builds the instance only
 * when all four are present, so its fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.simple.R;

/**
 * Binding for activity_box_office_rankings.
 */
public final class ActivityBoxOfficeRankingsBinding implements ViewBinding {
  /**
   * Root kept private; getRoot returns it as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final RecyclerView rvMovies;

  /**
   * Reached only from bind, after every argument was found.
   */
  private ActivityBoxOfficeRankingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TextView tvError, @NonNull RecyclerView rvMovies) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.rvMovies = rvMovies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxOfficeRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached regardless of attachToParent; a true flag then calls addView on parent,
   * which must not be null.
   */
  @NonNull
  public static ActivityBoxOfficeRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_office_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxOfficeRankingsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so a failed search can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBoxOfficeRankingsBinding((LinearLayout) rootView, toolbar, progressBar, tvError, rvMovies);
    }
    // Example: if rv_movies is missing, the other three lookups succeed, id stays R.id.rv_movies,
    // and the thrown message ends with package:id/rv_movies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
