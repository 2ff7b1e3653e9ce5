/*
 * Contacts the store's service from the order detail screen after logging "order_store_serv". Type
 * 1 treats value as a phone number and opens the dialer. Type 2 treats it as a QQ number and
 * either opens a chat or copies it. Any other type does nothing beyond the event.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.PermissionUtils;

class ServiceContactClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;
    private final int type;
    private final String value;

    ServiceContactClickListener(OrderDetailActivity activity, int type, String value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onClick(View v) {

        StatisticsHelper.trackEvent(activity, "order_store_serv");

        switch (type) {
            case 1:
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed; a value of "12345" becomes tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + value));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 2:
                boolean isQQExist = PermissionUtils.isAppInstalled(activity.context, "com.tencent.mobileqq");
                // Without the QQ package installed, value is copied to the clipboard rather than
                // opened.
                if (!isQQExist) {
                    AppUtils.copyToClipboard(activity, value);
                    ToastHelper.show("QQ号已复制");
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + value + "&version=1")));
                }
                break;
        }
    }
}
