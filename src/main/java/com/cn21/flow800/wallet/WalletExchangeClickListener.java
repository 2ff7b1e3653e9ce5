/*
 * Routes a tap on the exchange button to WalletExchangeActivity.exchange, which checks that goods
 * loaded and then opens the confirm dialog.
 */
package com.cn21.flow800.wallet;

import android.view.View;

class WalletExchangeClickListener implements View.OnClickListener {
    final WalletExchangeActivity activity;

    WalletExchangeClickListener(WalletExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exchange();
    }
}
