/*
 * Binds the activity_ai_hand_web layout: back, close, refresh, tv_title and content_layout under a
 * ConstraintLayout root. inflate creates the view tree without attaching it through the inflater,
 * adds it to the parent only when asked, and then calls bind. bind resolves each id in turn and
 * throws as soon as one is missing, so an instance exists only when every field is non-null.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

/**
 * Binding for activity_ai_hand_web.
 */
public final class ActivityAiHandWebBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout only after all five lookups succeed. A root of any other type
   * still raises ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityAiHandWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView close, @NonNull ImageView refresh, @NonNull TextView tvTitle, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHandWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root; with no parent, the root's layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHandWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout parameters. Attaching happens below so
    // that inflate hands back the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_hand_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHandWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns five null checks into one exit path. id records the lookup that
    // failed, and code after the block runs only on a failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ActivityAiHandWebBinding((ConstraintLayout) rootView, back, close, refresh, tvTitle, contentLayout);
    }
    // getResourceName gives the full name, of the form package:id/refresh. This makes the message
    // readable where a raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
