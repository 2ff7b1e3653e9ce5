/*
 * Opens the refund-progress screen for the current order. A click first logs a statistics event
 * chosen by the order status code. It then builds a small OrderSummary from orderDetail and starts
 * RefundProcessActivity with that summary and the order id.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.stat.StatisticsHelper;

class OrderDetailRefundListener implements View.OnClickListener {

  final OrderDetailActivity activity;

  OrderDetailRefundListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Status 10 logs refundsuccess, 11 logs refundreject, and every other code logs
    // refundprogress.
    switch (activity.orderDetail.getOrder_status_code()) {
      case 10:
        StatisticsHelper.trackEvent(activity, "orderdetails_refundsuccess");
        break;
      case 11:
        StatisticsHelper.trackEvent(activity, "orderdetails_refundreject");
        break;
      default:
        StatisticsHelper.trackEvent(activity, "orderdetails_refundprogress");
        break;
    }
    Intent intent = new Intent(activity, RefundProcessActivity.class);
    // Only the name, picture address and total fee are copied into the summary sent as
    // order_detail_lite.
    OrderSummary orderLite = new OrderSummary();
    orderLite.setGoods_name(activity.orderDetail.getGoods_name());
    orderLite.setGoods_pic_addr(activity.orderDetail.getGoods_pic_addr());
    orderLite.setTotal_fee(activity.orderDetail.getTotal_fee());
    intent.putExtra("order_detail_lite", orderLite);
    intent.putExtra("order_id", activity.orderId);
    activity.startActivity(intent);
  }
}
