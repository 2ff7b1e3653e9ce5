/*
 * A ButterKnife ViewBinder for DetailGoodsListAty. bind passes straight to createBinding, which
 * returns a DetailGoodsBinding built from the target, finder and source as the Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailGoodsListAty_ViewBinder implements ViewBinder<DetailGoodsListAty> {
  @Override
  public Unbinder bind(final Finder finder, final DetailGoodsListAty target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final DetailGoodsListAty target, Object source) {
    return new DetailGoodsBinding<>(target, finder, source);
  }
}
