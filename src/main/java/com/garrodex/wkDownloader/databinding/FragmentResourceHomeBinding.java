/*
 * Binds the fragment_resource_home layout, whose root is a LinearLayoutCompat rather than a plain
 * LinearLayout, to typed fields for its children. inflate inflates the layout and delegates to
 * bind. bind looks up each of 28 required children by id in a fixed order and calls the private
 * constructor only if all are found. The first absent id stops the sequence and is reported
 * through a NullPointerException with its resource name, so no partly filled binding is ever
 * returned.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.widget.ClearIconEditText;

public final class FragmentResourceHomeBinding implements ViewBinding {
  /**
   * Declared with the fully qualified LinearLayoutCompat type; getRoot returns it with that type,
   * and bind casts the given view to it.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * Fields keep the spelling of camelCase ids, including the capitalised AiRecyclerView, InWord
   * and RecyclerView3, and turn underscored ids such as search_tool and see_more into searchTool
   * and seeMore.
   */
  @NonNull
  public final RecyclerView AiRecyclerView;

  /**
   * InWord and inWord are separate fields bound to two distinct ids that differ only in letter
   * case; using one in place of the other reaches a different view.
   */
  @NonNull
  public final TextView InWord;

  @NonNull
  public final RecyclerView RecyclerView3;

  @NonNull
  public final RecyclerView belleRecyclerView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final ImageView gameMore;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final LinearLayout getFilm;

  @NonNull
  public final LinearLayout getHead;

  @NonNull
  public final LinearLayout getMagnet;

  @NonNull
  public final LinearLayout getMusic;

  @NonNull
  public final ClearIconEditText goalEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inWord;

  @NonNull
  public final ClearIconEditText inWordEdit;

  @NonNull
  public final LinearLayout magnetAnalyze;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final ImageButton module;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ImageButton notification;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final ImageButton searchTool;

  @NonNull
  public final ShapeTextView seeMore;

  @NonNull
  public final LinearLayout updateNotice;

  /**
   * Private; only bind calls it, after all 28 lookups succeed, with the arguments in the same
   * order as the fields.
   */
  private FragmentResourceHomeBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull RecyclerView AiRecyclerView, @NonNull TextView InWord,
      @NonNull RecyclerView RecyclerView3, @NonNull RecyclerView belleRecyclerView,
      @NonNull ImageView copy, @NonNull RecyclerView funRecyclerView, @NonNull ImageView gameMore,
      @NonNull RecyclerView gameRecyclerView, @NonNull LinearLayout getFilm,
      @NonNull LinearLayout getHead, @NonNull LinearLayout getMagnet,
      @NonNull LinearLayout getMusic, @NonNull ClearIconEditText goalEdit, @NonNull ImageView icon,
      @NonNull TextView inWord, @NonNull ClearIconEditText inWordEdit,
      @NonNull LinearLayout magnetAnalyze, @NonNull TextView marqueeText,
      @NonNull ImageButton module, @NonNull NestedScrollView nestedScroll,
      @NonNull ImageButton notification, @NonNull TextView ok,
      @NonNull RecyclerView recyclerView5, @NonNull ImageView refresh,
      @NonNull RecyclerView rv1, @NonNull ImageButton searchTool,
      @NonNull ShapeTextView seeMore, @NonNull LinearLayout updateNotice) {
    this.rootView = rootView;
    this.AiRecyclerView = AiRecyclerView;
    this.InWord = InWord;
    this.RecyclerView3 = RecyclerView3;
    this.belleRecyclerView = belleRecyclerView;
    this.copy = copy;
    this.funRecyclerView = funRecyclerView;
    this.gameMore = gameMore;
    this.gameRecyclerView = gameRecyclerView;
    this.getFilm = getFilm;
    this.getHead = getHead;
    this.getMagnet = getMagnet;
    this.getMusic = getMusic;
    this.goalEdit = goalEdit;
    this.icon = icon;
    this.inWord = inWord;
    this.inWordEdit = inWordEdit;
    this.magnetAnalyze = magnetAnalyze;
    this.marqueeText = marqueeText;
    this.module = module;
    this.nestedScroll = nestedScroll;
    this.notification = notification;
    this.ok = ok;
    this.recyclerView5 = recyclerView5;
    this.refresh = refresh;
    this.rv1 = rv1;
    this.searchTool = searchTool;
    this.seeMore = seeMore;
    this.updateNotice = updateNotice;
  }

  /**
   * Returns the same LinearLayoutCompat on every call, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No-parent form: passes a null parent and false, so the root's layout_ attributes are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static FragmentResourceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent; attaching happens only through the explicit addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resource_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_resource_home; the final cast throws
   * ClassCastException if it is not a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentResourceHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    // Lookups follow the listed order and the first null wins. For example, if getFilm and
    // updateNotice were both missing, the break happens at getFilm and only that id is reported.
    missingId: {
      id = R.id.AiRecyclerView;
      RecyclerView AiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (AiRecyclerView == null) {
        break missingId;
      }

      id = R.id.InWord;
      TextView InWord = ViewBindings.findChildViewById(rootView, id);
      if (InWord == null) {
        break missingId;
      }

      id = R.id.RecyclerView3;
      RecyclerView RecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView3 == null) {
        break missingId;
      }

      id = R.id.belleRecyclerView;
      RecyclerView belleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (belleRecyclerView == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.funRecyclerView;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.gameMore;
      ImageView gameMore = ViewBindings.findChildViewById(rootView, id);
      if (gameMore == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.getFilm;
      LinearLayout getFilm = ViewBindings.findChildViewById(rootView, id);
      if (getFilm == null) {
        break missingId;
      }

      id = R.id.getHead;
      LinearLayout getHead = ViewBindings.findChildViewById(rootView, id);
      if (getHead == null) {
        break missingId;
      }

      id = R.id.getMagnet;
      LinearLayout getMagnet = ViewBindings.findChildViewById(rootView, id);
      if (getMagnet == null) {
        break missingId;
      }

      id = R.id.getMusic;
      LinearLayout getMusic = ViewBindings.findChildViewById(rootView, id);
      if (getMusic == null) {
        break missingId;
      }

      id = R.id.goalEdit;
      // The generic lookup result is cast on assignment, so if the layout puts a different widget
      // class under goalEdit, a ClassCastException is thrown here instead of the missing-view
      // error.
      ClearIconEditText goalEdit = ViewBindings.findChildViewById(rootView, id);
      if (goalEdit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Looked up under its own id, separate from the InWord lookup above; both must be present
      // for bind to succeed.
      id = R.id.inWord;
      TextView inWord = ViewBindings.findChildViewById(rootView, id);
      if (inWord == null) {
        break missingId;
      }

      id = R.id.inWordEdit;
      ClearIconEditText inWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (inWordEdit == null) {
        break missingId;
      }

      id = R.id.magnetAnalyze;
      LinearLayout magnetAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (magnetAnalyze == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.module;
      ImageButton module = ViewBindings.findChildViewById(rootView, id);
      if (module == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerView5;
      RecyclerView recyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.search_tool;
      ImageButton searchTool = ViewBindings.findChildViewById(rootView, id);
      if (searchTool == null) {
        break missingId;
      }

      id = R.id.see_more;
      ShapeTextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.updateNotice;
      LinearLayout updateNotice = ViewBindings.findChildViewById(rootView, id);
      if (updateNotice == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root is cast after the children,
      // so a missing child is reported before a wrong root type.
      return new FragmentResourceHomeBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          AiRecyclerView, InWord, RecyclerView3, belleRecyclerView, copy, funRecyclerView, gameMore,
          gameRecyclerView, getFilm, getHead, getMagnet, getMusic, goalEdit, icon, inWord,
          inWordEdit, magnetAnalyze, marqueeText, module, nestedScroll, notification, ok,
          recyclerView5, refresh, rv1, searchTool, seeMore, updateNotice);
    }
    // id holds the failing lookup's id; getResourceName gives its qualified package:id/name form,
    // or throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, e.g. the qualified name ending in
    // id/see_more when only the seeMore view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
