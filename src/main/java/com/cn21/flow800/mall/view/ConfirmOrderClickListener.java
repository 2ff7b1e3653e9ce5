/*
 * Handles the confirm-order tap on the goods detail screen. It records a statistics event, then
 * opens the order-placing screen with the current goods id. A logged-out user goes through the
 * login router, which carries the id in a map. A logged-in user gets a direct Intent instead.
 */
package com.cn21.flow800.mall.view;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 确认下单点击事件
 */
class ConfirmOrderClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    ConfirmOrderClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(final View view) {

        // Any exception is caught and logged, so the tap does nothing instead of crashing. This
        // includes the NullPointerException thrown when goodsDetail is still null.
        try {
            StatisticsHelper.trackEvent(activity, "goodsdetails_confirmorder");
            if (!UserPrefs.isLoggedIn(FLApplication.getInstance())) {
                HashMap<String, Serializable> data = new HashMap<>();
                data.put("goods_id", activity.goodsDetail.getGoods_id());
                IntentRouter.startActivityAfterLogin(activity,
                        PlaceOrderActivity.class,
                        data);
            } else {
                Intent openPlaceOrder = new Intent(activity, PlaceOrderActivity.class);
                openPlaceOrder.putExtra("goods_id", activity.goodsDetail.getGoods_id());
                activity.startActivity(openPlaceOrder);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
