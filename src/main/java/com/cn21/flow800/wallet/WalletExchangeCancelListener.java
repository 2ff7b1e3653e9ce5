/*
 * Cancel button of the exchange confirm dialog. It only dismisses the dialog, so no exchange
 * request is sent and the user stays on the goods screen.
 */
package com.cn21.flow800.wallet;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class WalletExchangeCancelListener implements View.OnClickListener {
    final WalletExchangeActivity activity;
    final FLCommDialog dialog;

    WalletExchangeCancelListener(WalletExchangeActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
