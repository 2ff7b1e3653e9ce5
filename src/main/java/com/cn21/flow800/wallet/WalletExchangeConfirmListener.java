/*
 * Confirm button of the exchange dialog. It closes the dialog first and then starts the exchange
 * request, whose result later opens a separate result dialog.
 */
package com.cn21.flow800.wallet;

import android.view.View;

import com.cn21.flow800.ui.dialog200.FLCommDialog;

class WalletExchangeConfirmListener implements View.OnClickListener {
    final WalletExchangeActivity activity;
    final FLCommDialog dialog;

    WalletExchangeConfirmListener(WalletExchangeActivity activity, FLCommDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.submitExchange();
    }
}
