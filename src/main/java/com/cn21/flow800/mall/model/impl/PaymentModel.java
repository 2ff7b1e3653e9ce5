/*
 * Starts payment requests through the shared request runner, covering order creation,
 * continue-payment and an order query, and also runs an Alipay payment off the main thread. The
 * activity is kept only for the Alipay step.
 */
package com.cn21.flow800.mall.model.impl;

import android.app.Activity;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.model.BaseModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentModel extends BaseModel {

    Activity activity;
    public PaymentModel(Activity activity){
        this.activity = activity;
    }

    public void submitPayment(int type, String data, ApiCallback callback) {
        Observable observable = SinglePointPayOneApi.getInstance().createOrder(type, data);
        executeRequest(observable, callback);
    }

    // 预付单继续支付
    public void prepayOrder(String orderId, ApiCallback callback) {
        Observable observable = SinglePointPayOneApi.getInstance().continuePay(orderId);
        executeRequest(observable, callback);
    }

    /**
     * @param callback 回调函数：
     *                 9000 	订单支付成功
     *                 8000 	支付结果确认中
     *                 其它 	支付失败
     */
    public void payWithAlipay(String orderInfo, ApiCallback callback) {
        // One null item drives the chain once: payment runs on the computation scheduler and the
        // result is handled on the main thread. This subscription is not added to the tracked
        // list, so unsubscribeAll does not cancel it.
        Observable.just(null).subscribeOn(Schedulers.computation())
                .map(new AlipayPayFunc(this, orderInfo))
                .unsubscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlipayResultAction(this, callback), new AlipayErrorAction(this, callback));
    }

    public void refundPayment(String orderId, ApiCallback callback){
        Observable observable = SinglePointPayOneApi.getInstance().queryOrder(orderId);
        executeRequest(observable, callback);
    }
}
