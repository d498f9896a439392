/*
 * ButterKnife view binding for SgameActivity: the constructor looks up four required views and
 * stores them in the activity's fields, and unbind clears those fields again. Unbind may be called
 * only once per binding.
 */
package com.garrodex.wkDownloader.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrodex.wkDownloader.R;

public class SgameActivity_ViewBinding implements Unbinder {
  private SgameActivity target;

  public SgameActivity_ViewBinding(SgameActivity target) {
    // With no view given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SgameActivity_ViewBinding(SgameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SgameActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
    target.rv1 = null;
  }
}
