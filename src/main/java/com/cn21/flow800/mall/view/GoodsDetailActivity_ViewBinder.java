/*
 * Plugs GoodsDetailActivity into ButterKnife's ViewBinder lookup: bind casts the untyped target
 * and passes it, with the finder and source, to a new GoodsDetailActivityBinding.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (GoodsDetailActivity) target, source);
  }

  public Unbinder createBinding(final Finder finder, final GoodsDetailActivity target,
        Object source) {
    return new GoodsDetailActivityBinding<>(target, finder, source);
  }
}
