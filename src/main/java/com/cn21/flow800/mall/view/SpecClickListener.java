/*
 * Click handler that asks the goods detail activity to load its detail again, using the goods id
 * the activity currently holds.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

/**
 * 点击重新加载商品详情
 */
class SpecClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    SpecClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadGoodsDetail(activity.goodsId);
    }
}
