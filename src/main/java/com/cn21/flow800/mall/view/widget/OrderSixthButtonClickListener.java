/*
 * Passes an order-row click to the adapter's closeInfo callback, the same one the fifth-button
 * listener uses, with position and order fixed at construction.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;

class OrderSixthButtonClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;
  final OrderSummary item;

  OrderSixthButtonClickListener(OrderListAdapter adapter, int position, OrderSummary item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // The callback is read at click time. While it is unset, the click does nothing.
    if (adapter.closeInfo != null) {
      adapter.closeInfo.onClick(position, item);
    }
  }
}
