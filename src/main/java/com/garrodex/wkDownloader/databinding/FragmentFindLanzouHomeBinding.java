/*
 * Binds the fragment_find_lanzou_home layout: a FrameLayout root containing a SwipeRefreshLayout,
 * a NestedScrollView, four CardViews and four RecyclerViews. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves ten ids in a fixed order and builds the
 * binding only once all are found. Any absent id stops the lookups and raises a
 * NullPointerException naming that id, so a returned instance never has null fields.
 */
package com.garrodex.wkDownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrodex.wkDownloader.R;

public final class FragmentFindLanzouHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView adverts;

  @NonNull
  public final CardView hot;

  @NonNull
  public final RecyclerView listAdvert;

  @NonNull
  public final RecyclerView listHot;

  @NonNull
  public final RecyclerView listRecommend;

  @NonNull
  public final RecyclerView listToday;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView news;

  @NonNull
  public final CardView recommend;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentFindLanzouHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView adverts,
      @NonNull CardView hot, @NonNull RecyclerView listAdvert, @NonNull RecyclerView listHot,
      @NonNull RecyclerView listRecommend, @NonNull RecyclerView listToday,
      @NonNull NestedScrollView nestedScrollView, @NonNull CardView news,
      @NonNull CardView recommend, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.adverts = adverts;
    this.hot = hot;
    this.listAdvert = listAdvert;
    this.listHot = listHot;
    this.listRecommend = listRecommend;
    this.listToday = listToday;
    this.nestedScrollView = nestedScrollView;
    this.news = news;
    this.recommend = recommend;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindLanzouHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindLanzouHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attachToParent true the root is added to
    // parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_find_lanzou_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindLanzouHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the constructor's parameters. With hot and list_today both
    // absent, for example, the message names hot, because its check comes first and stops the
    // rest.
    missingId: {
      id = R.id.adverts;
      CardView adverts = ViewBindings.findChildViewById(rootView, id);
      if (adverts == null) {
        break missingId;
      }

      id = R.id.hot;
      CardView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      // Resource ids here use underscores (list_advert) while the matching fields are camelCase
      // (listAdvert), so renaming an id in the layout changes the R.id constant read here.
      id = R.id.list_advert;
      RecyclerView listAdvert = ViewBindings.findChildViewById(rootView, id);
      if (listAdvert == null) {
        break missingId;
      }

      id = R.id.list_hot;
      RecyclerView listHot = ViewBindings.findChildViewById(rootView, id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.list_recommend;
      RecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listRecommend == null) {
        break missingId;
      }

      id = R.id.list_today;
      RecyclerView listToday = ViewBindings.findChildViewById(rootView, id);
      if (listToday == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.news;
      CardView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.recommend;
      CardView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentFindLanzouHomeBinding((FrameLayout) rootView, adverts, hot, listAdvert,
          listHot, listRecommend, listToday, nestedScrollView, news, recommend, swipe);
    }
    // id still holds the constant from the failed check, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
