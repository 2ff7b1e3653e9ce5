/*
 * Payment screen contract on top of BaseView: show the goods and order being paid, loading, coupon
 * and balance, then success or error, and react to confirm, cancel and retry.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.bean.RechargeGoods;

public interface PaySuccessView extends BaseView {

    void showPayInfo(RechargeGoods data);
    void showPayOrder(OperatorFlowInfo data);
    void showPayLoading();
    void showCoupon();
    void showBalance();
    void showPaySuccess(OrderForPaySuccess detail);
    void showPayError(String result);
    void onPayConfirm();
    void onPayCancel();
    void onPayRetry();
}
