/*
 * Starts PlaceOrderActivity for the same goods as the shown order, copying goods id, bound app id
 * and goods type from activity.orderDetail; a click before orderDetail is set throws
 * NullPointerException.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

class OrderDetailBuyAgainListener implements View.OnClickListener {

  final OrderDetailActivity activity;

  OrderDetailBuyAgainListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, PlaceOrderActivity.class);
    intent.putExtra("goods_id", activity.orderDetail.getGoods_id());
    intent.putExtra("bind_appid", activity.orderDetail.getBand_app_id());
    intent.putExtra("goods_type", activity.orderDetail.getGoods_type());
    activity.startActivity(intent);
  }
}
