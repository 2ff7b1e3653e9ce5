/*
 * Click handler whose only action is to call toggleFavorite on the goods detail activity.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class ShareClickListener implements View.OnClickListener {


    final GoodsDetailActivity activity;

    ShareClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(View view) {
       activity.toggleFavorite();
    }
}
