/*
 * Acknowledge button of the successful-exchange dialog. It only dismisses the dialog and leaves
 * the exchange screen open, unlike the failure dialog's second button.
 */
package com.cn21.flow800.wallet;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class WalletExchangeSuccessListener implements View.OnClickListener {
    final WalletExchangeActivity activity;
    final FLCommDialog dialog;

    WalletExchangeSuccessListener(WalletExchangeActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
