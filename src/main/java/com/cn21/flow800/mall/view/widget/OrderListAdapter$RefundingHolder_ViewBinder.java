/*
 * ButterKnife binder for OrderListAdapter.RefundingHolder: bind returns a new
 * RefundingHolderUnbinder, whose constructor binds the refund-process Button on the target.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$RefundingHolder_ViewBinder implements ViewBinder<OrderListAdapter.RefundingHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.RefundingHolder target, Object source) {
    return new RefundingHolderUnbinder<OrderListAdapter.RefundingHolder>(target, finder, source);
  }
}
