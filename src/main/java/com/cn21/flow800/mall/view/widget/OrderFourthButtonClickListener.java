/*
 * Passes an order-row click to the adapter's cancelInfo callback, with the position and order
 * fixed when the listener was built.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;

class OrderFourthButtonClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;
  final OrderSummary item;

  OrderFourthButtonClickListener(OrderListAdapter adapter, int position, OrderSummary item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // The callback is read at click time, so one set after binding is still used. While it is
    // unset, the click does nothing.
    if (adapter.cancelInfo != null) {
      adapter.cancelInfo.onClick(position, item);
    }
  }
}
