/*
 * Records the order_refundsuccess statistics event with the adapter's context. It then passes the
 * row position and order to the adapter's refundInfo callback.
 */
package com.cn21.flow800.mall.view.widget;

import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class RefundSuccessClickListener implements View.OnClickListener {
  final OrderListAdapter adapter;
  final int position;
  final OrderSummary item;

  RefundSuccessClickListener(OrderListAdapter adapter, int position, OrderSummary item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // Tracking comes first, so it runs even when refundInfo is unset. The callback is read at
    // click time.
    StatisticsHelper.trackEvent(adapter.context, "order_refundsuccess");
    if (adapter.refundInfo != null) {
      adapter.refundInfo.onClick(position, item);
    }
  }
}
