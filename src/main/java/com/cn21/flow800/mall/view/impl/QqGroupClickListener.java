/*
 * Handles the platform service contact on the order detail screen. After logging
 * "order_platform_serv", it tries IntentRouter.openQqBizAgent with groupKey when the QQ package is
 * installed. Otherwise it copies groupNumber to the clipboard and shows a toast.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.PermissionUtils;

class QqGroupClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;
    private final String groupKey;
    private final String groupNumber;

    QqGroupClickListener(OrderDetailActivity activity, String groupKey, String groupNumber) {
        this.activity = activity;
        this.groupKey = groupKey;
        this.groupNumber = groupNumber;
    }


    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity, "order_platform_serv");
        boolean isQQExist = PermissionUtils.isAppInstalled(activity.context, "com.tencent.mobileqq");
        // Because of the short-circuit, openQqBizAgent is not called when QQ is missing, and a
        // false return from it also leads to the clipboard fallback.
        boolean openResult = isQQExist && IntentRouter.openQqBizAgent(activity, groupKey);
        if (!openResult) {
            AppUtils.copyToClipboard(activity, groupNumber);
            ToastHelper.show("QQ群号已复制");
        }

    }
}
