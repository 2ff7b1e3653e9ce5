/*
 * Drives the status screen for one order number. createRequestBuilder fetches the order detail,
 * and hideEmpty and showRetry send a cancel or a confirm request for the same order. Each request
 * is built through request(...) with a result listener that writes back into orderDetail and the
 * view. Both status listeners update orderDetail in place, so they rely on the detail fetch having
 * set it first.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.flowlist.ListPanelView;
import com.cn21.flow800.mall.model.StringRequestModel;
import com.cn21.flow800.mall.model.impl.StringRequestModelImpl;
import com.cn21.flow800.mall.view.OrderView;

public class OrderStatusPresenter extends ListPanelView {
    OrderDetail orderDetail;

    StringRequestModel orderApi;

    String orderNo;

    int requestId = -1;

    public OrderStatusPresenter(int requestId,
                                String orderNo,
                                OrderView view,
                                StringRequestModel orderApi) {
        this.orderNo = orderNo;
        this.view = view;
        this.orderApi = orderApi;
        this.requestId = requestId;
    }

    /**
     * Supplies a StringRequestModelImpl when no model is injected.
     */
    public OrderStatusPresenter(int requestId,
                                String orderNo,
                                OrderView view) {
        this(requestId, orderNo, view, new StringRequestModelImpl());
    }

    @Override
    public void createRequestBuilder() {
        orderApi.request(orderNo, request(true).setSuccessListener(
                new OrderDetailCallback(this)).build());
    }

    @Override
    public void hideEmpty() {
        // A dialog is shown before the cancel request is sent, and PayStatusSuccessCallback calls
        // showData(null) on the same view when the request answers.
        view.showDialog("", null);
        orderApi.cancel(orderNo, request(false).setSuccessListener(
                new PayStatusSuccessCallback(this)).build());
    }

    @Override
    public void showRetry() {
        // This follows the same pattern as hideEmpty, with a confirm request answered by
        // PayStatusFailCallback.
        view.showDialog("", null);
        orderApi.confirm(orderNo, request(false).setSuccessListener(
                new PayStatusFailCallback(this)).build());
    }

    @Override
    public void release() {
        // The callbacks keep a reference to this presenter and, through it, to the view, so
        // pending requests are unsubscribed when the screen is released.
        orderApi.unsubscribeAll();
    }
}
