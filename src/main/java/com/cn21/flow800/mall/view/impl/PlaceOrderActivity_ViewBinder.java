/*
 * Butter Knife view binder for PlaceOrderActivity: it casts the target and returns a new
 * PlaceOrderActivityBinding built from the target, finder and source, which serves as the
 * Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaceOrderActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PlaceOrderActivity) target, source);
  }

  public Unbinder bindActivity(final Finder finder, final PlaceOrderActivity target, Object source) {
    return new PlaceOrderActivityBinding<>(target, finder, source);
  }
}
