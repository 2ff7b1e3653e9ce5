/*
 * Opens GoodsDetailActivity for the goods shown on the order detail screen, passing its goods_id,
 * unless the goods type is 2.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.view.GoodsDetailActivity;

class OrderDetailGoodsClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;
    private final OrderDetail goods;

    OrderDetailGoodsClickListener(OrderDetailActivity activity, OrderDetail goods) {
        this.activity = activity;
        this.goods = goods;
    }


    @Override
    public void onClick(View v) {
        // Goods type 2 gets no action at all; every other type value, including 0 or a negative
        // one, opens the detail page.
        if (2 != goods.getGoods_type()) {//跳转到商品详情
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("goods_id", goods.getGoods_id());
            activity.startActivity(intent);
        }
    }
}
