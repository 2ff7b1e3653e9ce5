/*
 * Acknowledge button of the failed-exchange dialog. It only dismisses the dialog and leaves the
 * user on the exchange screen.
 */
package com.cn21.flow800.wallet;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class WalletExchangeFailListener implements View.OnClickListener {
    final WalletExchangeActivity activity;
    final FLCommDialog dialog;

    WalletExchangeFailListener(WalletExchangeActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
