/*
 * Binds the item_movie_quote layout: a MaterialCardView root with an ImageView and five TextViews
 * found by id. inflate builds the tree and passes its root to bind, which can also wrap an
 * existing tree. bind looks up iv_poster, tv_title, tv_quote, tv_actors, tv_directors and tv_tags
 * in that order. The binding is constructed only when all six exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.ralverel.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.simple.R;

/**
 * Binding for item_movie_quote.
 */
public final class ItemMovieQuoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvActors;

  @NonNull
  public final TextView tvDirectors;

  @NonNull
  public final TextView tvTags;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private ItemMovieQuoteBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPoster, @NonNull TextView tvTitle, @NonNull TextView tvQuote, @NonNull TextView tvActors, @NonNull TextView tvDirectors, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
    this.tvQuote = tvQuote;
    this.tvActors = tvActors;
    this.tvDirectors = tvDirectors;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the MaterialCardView root comes back; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.item_movie_quote, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, which is the case the one-argument inflate uses with
      // a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieQuoteBinding bind(@NonNull View rootView) {
    // Carries the id being tried into the code after the labeled block.
    int id;
    missingId: {
      id = R.id.iv_poster;
      // Searches only the children of rootView, depth first, and returns null when the id is
      // absent, which the check below turns into a break.
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_actors;
      TextView tvActors = ViewBindings.findChildViewById(rootView, id);
      if (tvActors == null) {
        break missingId;
      }

      id = R.id.tv_directors;
      TextView tvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectors == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, so a wrong root type surfaces as
      // ClassCastException after every lookup has passed.
      return new ItemMovieQuoteBinding((MaterialCardView) rootView, ivPoster, tvTitle, tvQuote, tvActors, tvDirectors, tvTags);
    }
    // Converts the int id into its resource name so the message is readable; for example, a card
    // without tv_tags reports tv_tags after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
