/*
 * ButterKnife binder for OrderListAdapter.DeliveredHolder: bind hands the target, finder and
 * source to a new DeliveredHolderBinder and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$DeliveredHolder_ViewBinder implements ViewBinder<OrderListAdapter.DeliveredHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.DeliveredHolder target, Object source) {
    return new DeliveredHolderBinder<OrderListAdapter.DeliveredHolder>(target, finder, source);
  }
}
