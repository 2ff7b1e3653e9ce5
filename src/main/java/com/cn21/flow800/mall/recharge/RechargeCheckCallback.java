/*
 * Handles the lookup that RechargePresenter.onSearch makes for an entered number. Every outcome
 * sets requestDone on the presenter, and ShowLoadingAfterDelayCallback reads that flag to decide
 * whether to show a dialog. A successful result is checked against the goods already loaded: the
 * operator code must match, and the province must match the goods' recharge region unless that
 * region is CN00. A match shows the pay order and then, depending on the goods type, either
 * submits the recharge or shows a pay loading state.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class RechargeCheckCallback extends ApiCallback {
    final RechargePresenter presenter;
    final String phone;

    RechargeCheckCallback(RechargePresenter c, String phone) {
        presenter = c;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object o, String msg) {
        handleOperatorCheck((OperatorFlowInfo)o, msg);
    }

    public void handleOperatorCheck(OperatorFlowInfo result, String msg) {
        // This is set before any view work, so a delayed loading check that fires afterwards shows
        // no dialog.
        presenter.requestDone = true;

        presenter.paySuccessView.showData(null);
        // A null result, or no goods loaded yet by RechargeGoodsCallback, falls through to the
        // showCoupon branch.
        if (result != null && presenter.goods != null) {
            if (result.getOperator_code() == presenter.goods.getOperator_code()) {
                // A goods region of CN00 accepts any province. Any other region must equal the
                // result's province code.
                if ("CN00".equals(presenter.goods.getRecharge_region()) ||
                        result.getProvince_code().equals(presenter.goods.getRecharge_region())) {
                    presenter.paySuccessView.showPayOrder(result);
                    // Type 2 calls submitRecharge with the checked number, the presenter's
                    // rechargeType and its stored phone. Type 1 only shows a pay loading state,
                    // and any other type stops after showPayOrder.
                    if (2 == presenter.goods.getGoods_type()) {
                        presenter.submitRecharge(phone,
                                presenter.rechargeType, presenter.phone);

                    } else if(1 == presenter.goods.getGoods_type()) {
                        presenter.paySuccessView.showPayLoading();
                    }
                } else {
                    // A region mismatch and an operator mismatch (below) end in the same two view
                    // calls.
                    presenter.paySuccessView.onPayConfirm();
                    presenter.paySuccessView.onPayRetry();
                }
            } else {
                presenter.paySuccessView.onPayConfirm();
                presenter.paySuccessView.onPayRetry();
            }
        } else {
            presenter.paySuccessView.showCoupon();
            presenter.paySuccessView.onPayRetry();
        }
    }

    @Override
    public void onNetworkError(String error_code, String msg) {
        super.onNetworkError(error_code, msg);
        presenter.requestDone = true;

        presenter.paySuccessView.showData(null);
        ToastHelper.show("\u4f60\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onServerError(String error_code, String msg) {
        super.onServerError(error_code, msg);
        presenter.paySuccessView.showData(null);
        presenter.requestDone = true;

        // Error code 10004 leads to showCoupon, as a null success result does. Any other server
        // error shows a toast.
        if ("10004".equals(error_code)) {
            presenter.paySuccessView.showCoupon();
        } else {
            ToastHelper.show("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }

    @Override
    public void onLogionExpiredError(String error_code, String msg) {
        super.onLogionExpiredError(error_code, msg);
        // Unlike the network and server error paths, this one does not call showData(null).
        presenter.requestDone = true;

        SessionDialogs.showReloginDialog((Activity) presenter.paySuccessView, false);
    }
}
