/*
 * ButterKnife binder for OrderListAdapter.RefundedHolder: bind returns a new
 * RefundedHolderUnbinder, whose constructor looks up the required refund-process view on the
 * target.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$RefundedHolder_ViewBinder implements ViewBinder<OrderListAdapter.RefundedHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.RefundedHolder target, Object source) {
    return new RefundedHolderUnbinder<OrderListAdapter.RefundedHolder>(target, finder, source);
  }
}
