/*
 * ButterKnife ViewBinder for CollectionGoodsAdapter.ViewHolder; bind() delegates to
 * createBinding(), which returns a CollectionGoodsViewHolderUnbinder built from the same target,
 * finder and source.
 */
package com.cn21.flow800.mall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<CollectionGoodsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, CollectionGoodsAdapter.ViewHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, CollectionGoodsAdapter.ViewHolder target, Object source) {
    return new CollectionGoodsViewHolderUnbinder<>(target, finder, source);
  }
}
