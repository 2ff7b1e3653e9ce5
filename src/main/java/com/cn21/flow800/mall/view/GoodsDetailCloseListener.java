/*
 * Click handler that closes the goods detail screen by finishing its activity.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class GoodsDetailCloseListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailCloseListener(GoodsDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
