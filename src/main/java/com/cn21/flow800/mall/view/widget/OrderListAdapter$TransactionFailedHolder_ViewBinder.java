/*
 * ButterKnife binder for OrderListAdapter.TransactionFailedHolder: bind returns a new
 * TransactionFailedHolderUnbinder, whose constructor binds the bottom note and the refund-process
 * view.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$TransactionFailedHolder_ViewBinder implements ViewBinder<OrderListAdapter.TransactionFailedHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.TransactionFailedHolder target,
      Object source) {
    return new TransactionFailedHolderUnbinder<OrderListAdapter.TransactionFailedHolder>(target, finder, source);
  }
}
