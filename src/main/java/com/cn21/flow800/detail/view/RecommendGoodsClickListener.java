/*
 * On click, opens the place-order screen for the goods id captured at construction. It uses the
 * clicked view's context, not the goods view's.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

import com.cn21.flow800.detail.activity.GoodsInfo;
import com.cn21.flow800.util.IntentRouter;

class RecommendGoodsClickListener implements View.OnClickListener {

  final RecommendGoodsView goodsView;
  final GoodsInfo goods;

  RecommendGoodsClickListener(RecommendGoodsView goodsView, GoodsInfo goods) {
    this.goodsView = goodsView;
    this.goods = goods;
  }

  @Override
  public void onClick(View v) {
    IntentRouter.openPlaceOrder(v.getContext(), goods.getGoods_id());
  }
}
