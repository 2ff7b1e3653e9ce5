/*
 * ButterKnife binder for OrderListAdapter.BaseHolder: bind hands the target, finder and source to
 * a new BaseHolderBinder and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$BaseHolder_ViewBinder implements ViewBinder<OrderListAdapter.BaseHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.BaseHolder target, Object source) {
    return new BaseHolderBinder<OrderListAdapter.BaseHolder>(target, finder, source);
  }
}
