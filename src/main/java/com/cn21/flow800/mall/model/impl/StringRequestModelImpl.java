/*
 * Sends order requests through the shared request runner: order detail, a continue-pay query, a
 * paged order list, cancellation and receipt confirmation.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.OrderApi;
import com.cn21.flow800.mall.model.StringRequestModel;

import rx.Observable;

public class StringRequestModelImpl extends StringRequestModel {
    /**
     * Treats its string as an order id and fetches that order's detail.
     */
    @Override public void request(String orderId, ApiCallback callback) {
        Observable queryState  = OrderApi.getInstance().getOrderDetail(orderId);
        executeRequest(queryState, callback);
    }


    public void queryOrder(String orderId) {
        // With a null callback the subscriber reports nothing, but the request still runs and
        // stays tracked until it finishes.
        executeRequest(OrderApi.getInstance().continuePayQuery(orderId), null);
    }

    public void requestByIds(int offset, int count, ApiCallback callback) {
        Observable observable = OrderApi.getInstance().pagingOrders(offset, count);
        executeRequest(observable, callback);
    }

    @Override
    public void cancel(String orderId, ApiCallback callback) {
        Observable observable = OrderApi.getInstance().cancelOrder(orderId);
        executeRequest(observable, callback);
    }

    @Override
    public void confirm(String orderId, ApiCallback callback) {
        Observable observable = OrderApi.getInstance().confirmReceipt(orderId);
        executeRequest(observable, callback);
    }
}
