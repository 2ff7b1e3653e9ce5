/*
 * Receives the result of the cancel request that OrderDeleteClickListener sends for one order list
 * row. Every outcome first calls showData(null) on the list activity to close the progress dialog
 * opened before the request. Success then writes the returned status code and message into that
 * row through the adapter and redraws the list. Each failure follows the base ApiCallback handling
 * and then shows a toast or a relogin prompt.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class DeleteOrderCallback extends ApiCallback {

    private final OrderDeleteClickListener parent;

    DeleteOrderCallback(OrderDeleteClickListener parent) { this.parent = parent; }

    @Override
    public void onSuccess(Object obj, String message) {
        // Casts without a check, so a result that is not an OrderStatus2 throws
        // ClassCastException.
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
