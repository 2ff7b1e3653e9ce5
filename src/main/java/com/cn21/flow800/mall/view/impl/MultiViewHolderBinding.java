/*
 * Fills the icon and app-name views of a MultiExclusiveAppFgm.MultiViewHolder from its item view
 * and clears them on unbind(). Both lookups are required and type-checked, so an item layout that
 * lacks either id fails when the holder is bound.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class MultiViewHolderBinding<T extends MultiExclusiveAppFgm.MultiViewHolder> implements Unbinder {
  protected T target;

  public MultiViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.item_eclusive_app_iv, "field 'icon'", ImageView.class);
    target.appName = finder.findRequiredViewAsType(source, R.id.item_eclusive_app_tv, "field 'appName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.appName = null;

    this.target = null;
  }
}
