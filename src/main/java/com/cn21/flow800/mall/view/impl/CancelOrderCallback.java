/*
 * Receives the result of the confirm request that OrderListCancelClickListener sends for one order
 * list row. Every outcome first calls showData(null) on the list activity, which closes the
 * progress dialog the listener opened. Success then writes the returned status into that row of
 * the adapter. Each failure runs the base ApiCallback handling and then shows a toast or a relogin
 * prompt.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class CancelOrderCallback extends ApiCallback {

    private final OrderListCancelClickListener parent;

    CancelOrderCallback(OrderListCancelClickListener parent) { this.parent = parent; }

    @Override
    public void onSuccess(Object obj, String message) {
        // The result object must be an OrderStatus2, otherwise the cast throws ClassCastException
        // before the dialog is closed.
        updateStatus((OrderStatus2) obj, message);
    }

    public void updateStatus(OrderStatus2 status, String message) {
        parent.activity.showData(null);
        parent.activity.adapter.updateOrderStatus(parent.position, status.getOrder_status_code(), status.getOrder_status_msg());
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerError(String code, String message) {
        super.onServerError(code, message);
        parent.activity.showData(null);
        ToastHelper.show("系统繁忙，请稍后再试");
    }

    @Override
    public void onNetworkError(String code, String message) {
        super.onNetworkError(code, message);
        parent.activity.showData(null);
        ToastHelper.show("你的网络好像不太给力，请稍后再试");
    }

    @Override
    public void onLogionExpiredError(String code, String message) {
        super.onLogionExpiredError(code, message);
        parent.activity.showData(null);
        SessionDialogs.showReloginDialog(parent.activity, false);
    }
}
