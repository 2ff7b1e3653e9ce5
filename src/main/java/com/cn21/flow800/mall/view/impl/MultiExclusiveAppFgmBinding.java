/*
 * Binds the single RecyclerView of a MultiExclusiveAppFgm from the given source and nulls it again
 * in unbind(), in ButterKnife's Unbinder style. The lookup fails at construction if the id is
 * missing or the view is not a RecyclerView.
 */
package com.cn21.flow800.mall.view.impl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class MultiExclusiveAppFgmBinding<T extends MultiExclusiveAppFgm> implements Unbinder {
  protected T target;

  public MultiExclusiveAppFgmBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fgm_multi_exclusive_app_recyvler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
