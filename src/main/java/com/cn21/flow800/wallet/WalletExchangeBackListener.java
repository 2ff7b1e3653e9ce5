/*
 * Passes a tap on the exchange screen's title-bar back icon to the activity's standard back
 * handling.
 */
package com.cn21.flow800.wallet;

import android.view.View;

class WalletExchangeBackListener implements View.OnClickListener {
    final WalletExchangeActivity activity;

    WalletExchangeBackListener(WalletExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
