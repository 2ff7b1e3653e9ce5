/*
 * Handles the store-details tap. It records a statistics event, then asks IntentRouter to open the
 * brand page for the goods' merchant id, with the fixed argument 2. Any exception, including one
 * from a missing goodsDetail, is caught and logged.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

/**
 * 店铺详情点击事件
 */
class StoreDetailClickListener implements View.OnClickListener {


    final GoodsDetailActivity activity;

    StoreDetailClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            StatisticsHelper.trackEvent(activity, "goodsdetails_storedetails");
            IntentRouter.openBrand(activity, activity.goodsDetail.getMch_id(), 2);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
