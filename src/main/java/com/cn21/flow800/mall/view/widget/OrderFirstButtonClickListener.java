/*
 * Passes an order-row click to the adapter's payInfo callback, with the position and order fixed
 * when the listener was built.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;

class OrderFirstButtonClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;
  final OrderSummary item;

  OrderFirstButtonClickListener(OrderListAdapter adapter, int position, OrderSummary item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // The callback is read at click time, so one set after binding is still used. While it is
    // unset, the click does nothing.
    if (adapter.payInfo != null) {
      adapter.payInfo.onClick(position, item);
    }
  }
}
