/*
 * ButterKnife binder for OrderListAdapter.TransactionSuccessHolder: bind returns a new
 * TransactionSuccessHolderUnbinder, whose constructor binds the once-more view on the target.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$TransactionSuccessHolder_ViewBinder implements ViewBinder<OrderListAdapter.TransactionSuccessHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.TransactionSuccessHolder target,
      Object source) {
    return new TransactionSuccessHolderUnbinder<OrderListAdapter.TransactionSuccessHolder>(target, finder, source);
  }
}
