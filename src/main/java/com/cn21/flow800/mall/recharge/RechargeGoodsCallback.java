/*
 * Receives the goods item that RechargePresenter.setSortType requests. On success it clears the
 * busy state, stores the goods on the presenter and shows its pay info, and RechargeCheckCallback
 * and buildOrderInfo read that stored goods later. Server errors make the empty view visible,
 * network errors make the loading view visible, and an expired login opens the relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.RechargeGoods;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class RechargeGoodsCallback extends ApiCallback {
    final RechargePresenter presenter;

    RechargeGoodsCallback(RechargePresenter c) {
        presenter = c;
    }

    @Override
    public void onSuccess(Object o, String msg) {
        handleGoodsInfo((RechargeGoods) o, msg);
    }

    public void handleGoodsInfo(RechargeGoods result, String msg) {
        presenter.paySuccessView.setBusy(false);

        // This replaces any earlier goods, so later operator checks and order records use
        // whichever goods arrived last.
        presenter.goods = result;
        presenter.paySuccessView.showPayInfo(result);
    }

    @Override
    public void onLogionExpiredError(String error_code, String msg) {
        super.onLogionExpiredError(error_code, msg);
        // The cast requires paySuccessView to be an Activity.
        SessionDialogs.showReloginDialog((Activity) presenter.paySuccessView, false);
    }

    @Override
    public void onServerError(String error_code, String msg) {
        super.onServerError(error_code, msg);
        presenter.paySuccessView.setEmptyVisible(true);
    }

    @Override
    public void onNetworkError(String error_code, String msg) {
        super.onNetworkError(error_code, msg);
        presenter.paySuccessView.setLoadingVisible(true);
    }
}
