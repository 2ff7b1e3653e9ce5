/*
 * On click, forwards the clicked view to the recommend goods view's onItemClicked.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

class MoreGoodsClickListener implements View.OnClickListener {

  final RecommendGoodsView goodsView;

  MoreGoodsClickListener(RecommendGoodsView goodsView) {
    this.goodsView = goodsView;
  }

  @Override
  public void onClick(View v) {
    goodsView.onItemClicked(v);
  }
}
