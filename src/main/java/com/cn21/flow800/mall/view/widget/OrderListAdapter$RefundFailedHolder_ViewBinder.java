/*
 * ButterKnife binder for OrderListAdapter.RefundFailedHolder: bind hands the target, finder and
 * source to a new RefundFailedHolderBinder and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$RefundFailedHolder_ViewBinder implements ViewBinder<OrderListAdapter.RefundFailedHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.RefundFailedHolder target, Object source) {
    return new RefundFailedHolderBinder<OrderListAdapter.RefundFailedHolder>(target, finder, source);
  }
}
