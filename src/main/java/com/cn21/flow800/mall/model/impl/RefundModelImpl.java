/*
 * Builds refund requests on the order API, each run through the shared request runner: submitting
 * a refund from the request's order id, reason, phone, explanation and fee, and fetching refund
 * progress for an order.
 */
package com.cn21.flow800.mall.model.impl;

import com.cn21.flow800.mall.bean.RefundRequest;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.api.OrderApi;
import com.cn21.flow800.mall.model.RefundModel;

import rx.Observable;

public class RefundModelImpl extends RefundModel {
  @Override public void submitRefund(RefundRequest refundRequest, ApiCallback callback) {
    Observable observable =
        OrderApi.getInstance().applyRefund(refundRequest.getOrder_id(), refundRequest.getRefund_reason(), refundRequest.getPhone(),
            refundRequest.getRefund_explain(), refundRequest.getRefund_fee());

    executeRequest(observable, callback);
  }

  @Override public void queryOrder(String orderId, ApiCallback callback) {
    Observable observable = OrderApi.getInstance().getRefundProgress(orderId);
    executeRequest(observable, callback);
  }
}
