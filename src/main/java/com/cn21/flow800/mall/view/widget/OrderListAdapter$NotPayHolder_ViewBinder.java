/*
 * ButterKnife binder for OrderListAdapter.NotPayHolder: bind hands the target, finder and source
 * to a new NotPayHolderBinder and returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListAdapter$NotPayHolder_ViewBinder implements ViewBinder<OrderListAdapter.NotPayHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderListAdapter.NotPayHolder target, Object source) {
    return new NotPayHolderBinder<OrderListAdapter.NotPayHolder>(target, finder, source);
  }
}
