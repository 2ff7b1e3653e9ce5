/*
 * Opens the external app named by the package literal from the about dialog. If that app is not
 * installed, or launching it fails, the share message toast is shown. Only a successful launch
 * dismisses the dialog.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;

class WechatShareClickListener implements View.OnClickListener {
  final AboutWeixinClickListener    host;
  final CustomDialog dialog;

  WechatShareClickListener(AboutWeixinClickListener aboutWeixinClickListener, CustomDialog dialog) {
    this.host = aboutWeixinClickListener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View button) {
    // The host listener supplies the activity used for the install check, the launch and the
    // resources.
    if (!AppUtils.isAppInstalled(this.host.activity, "com.tencent.mm")) {
      ToastHelper.show(this.host.activity.getResources().getString(R.string.share_socialize_wechat_message));
      return;
    }
    if (AppUtils.launchApp(this.host.activity, "com.tencent.mm")) {
      this.dialog.dismiss();
    } else {
      ToastHelper.show(this.host.activity.getResources().getString(R.string.share_socialize_wechat_message));
    }
  }
}
