/*
 * Creates the ButterKnife binding for a MultiViewHolder: bind wraps the target, finder and source
 * in a MultiViewHolderBinding and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiExclusiveAppFgm$MultiViewHolder_ViewBinder implements ViewBinder<MultiExclusiveAppFgm.MultiViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MultiExclusiveAppFgm.MultiViewHolder target, Object source) {
    return new MultiViewHolderBinding<>(target, finder, source);
  }
}
