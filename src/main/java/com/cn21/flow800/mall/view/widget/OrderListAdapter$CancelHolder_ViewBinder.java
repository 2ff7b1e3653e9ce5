/*
 * ButterKnife binder for OrderListAdapter.CancelHolder: bind hands the target, finder and source
 * to a new CancelHolderBinder and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$CancelHolder_ViewBinder implements ViewBinder<OrderListAdapter.CancelHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.CancelHolder target, Object source) {
    return new CancelHolderBinder<OrderListAdapter.CancelHolder>(target, finder, source);
  }
}
