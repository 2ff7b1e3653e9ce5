/*
 * Handles the customer-service tap. After logging and tracking the click, it reads the service
 * type and number from the loaded goods detail. It then either opens the phone dialer with that
 * number, or opens a chat with it in the installed chat app. If that app is not installed, it
 * copies the number to the clipboard instead.
 */
package com.cn21.flow800.mall.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PermissionUtils;

/**
 * 点击客服
 */
class CustomerServiceClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    CustomerServiceClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Logger.logDebug("TAG", "点击客服");
            StatisticsHelper.trackEvent(activity, "goodsdetails_customerservice");
            int service_type = activity.goodsDetail.getService_type();
            final String service_num = activity.goodsDetail.getService_num();
            // Only type 1 (phone) and type 2 (chat) are handled. Any other value falls through the
            // switch, and the tap has no visible effect.
            switch (service_type) {
                case 1:
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // needed. The new-task flag lets the dialer start in its own task.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + service_num));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    break;
                case 2:
                    try {
                        if (PermissionUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + service_num + "&version=1";
                            activity.startActivity((new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(url))));

                        } else {
                            AppUtils.copyToClipboard(activity, service_num);
                            ToastHelper.show("QQ号已复制");
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
