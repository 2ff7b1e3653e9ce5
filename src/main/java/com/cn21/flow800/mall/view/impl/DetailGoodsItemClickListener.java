/*
 * Turns a click on a goods item into a launch of PlaceOrderActivity, passing the item's goods id,
 * its bound app id and a fixed goods type.
 */
package com.cn21.flow800.mall.view.impl;

import java.io.Serializable;
import java.util.HashMap;

import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.util.IntentRouter;

class DetailGoodsItemClickListener implements ClickCallback {

  final DetailGoodsListAty activity;

  DetailGoodsItemClickListener(DetailGoodsListAty activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(Object bean) {
    // The bean must be a GoodsItem, otherwise the cast throws.
    openPlaceOrder((GoodsItem) bean);
  }

  public void openPlaceOrder(GoodsItem bean) {
    HashMap<String, Serializable> extras = new HashMap<String, Serializable>();
    extras.put("goods_id", bean.getGoods_id());
    // Goods type is always 2 here and is not read from the item.
    extras.put("goods_type", 2);
    extras.put("bind_appid", bean.getBand_app_id());
    IntentRouter.startActivityWithExtras(activity.context, PlaceOrderActivity.class, extras);
  }
}
