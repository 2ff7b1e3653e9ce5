/*
 * Copies the detail screen's current orderId to the clipboard through the activity and confirms
 * with a toast that the order number was copied.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.ui.dialog2.ToastHelper;

class OrderDetailCopyIdClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    OrderDetailCopyIdClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyToClipboard(activity.orderId);//复制到剪贴板
        ToastHelper.show("订单号已复制");
    }
}
