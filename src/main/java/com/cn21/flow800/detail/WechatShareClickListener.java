/*
 * Tries to launch the app with package "com.tencent.mm" and closes the share dialog only if the
 * launch succeeds. When the package is absent or the launch fails, the same message toast appears
 * and the dialog stays open.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;

class WechatShareClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final CustomDialog dialog;

    WechatShareClickListener(DetailActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checking installation first avoids a launch attempt on devices without the package.
        if (!AppUtils.isAppInstalled(activity.context, "com.tencent.mm")) {
            ToastHelper.show(activity.getResources().getString(R.string.share_socialize_wechat_message));
        } else {
            boolean lauchSuccess = AppUtils.launchApp(activity.context, "com.tencent.mm");
            if (lauchSuccess) {
                dialog.dismiss();
            } else {
                ToastHelper.show(activity.getResources().getString(R.string.share_socialize_wechat_message));
            }
        }
    }
}
