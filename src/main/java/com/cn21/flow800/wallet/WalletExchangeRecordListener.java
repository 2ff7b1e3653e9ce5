/*
 * Second button of the failed-exchange dialog. It dismisses the dialog and closes the two
 * activities at the top of the application's activity stack.
 */
package com.cn21.flow800.wallet;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.ui.dialog200.FLCommDialog;

class WalletExchangeRecordListener implements View.OnClickListener {
    final WalletExchangeActivity activity;
    final FLCommDialog dialog;

    WalletExchangeRecordListener(WalletExchangeActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //关闭掉前两个页面
        Activity top = FLApplication.getInstance().popActivity();
        if (top != null) {
            top.finish();
        }
        Activity nextTop = FLApplication.getInstance().popActivity();
        if (nextTop != null) {
            nextTop.finish();
        }
    }
}
