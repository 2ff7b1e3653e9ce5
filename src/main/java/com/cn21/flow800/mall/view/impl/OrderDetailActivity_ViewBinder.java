/*
 * ButterKnife view binder for OrderDetailActivity: bind casts the target to OrderDetailActivity
 * and hands it, with the finder and source, to createUnbinder, which returns a new
 * OrderDetailActivityBinder as the Unbinder.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (OrderDetailActivity) target, source);
  }

  public Unbinder createUnbinder(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivityBinder<>(target, finder, source);
  }
}
