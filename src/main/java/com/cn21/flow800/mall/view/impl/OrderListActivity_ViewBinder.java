/*
 * ButterKnife view binder for OrderListActivity: bind casts the target and delegates to
 * createUnbinder, which builds an OrderListActivityBinding from the target, finder and source.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (OrderListActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, OrderListActivity target, Object source) {
    return new OrderListActivityBinding<>(target, finder, source);
  }
}
