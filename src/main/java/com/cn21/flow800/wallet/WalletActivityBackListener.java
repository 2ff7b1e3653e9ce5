/*
 * Passes a tap on the wallet title bar's back icon to the activity's normal back handling, as if
 * the system back key were pressed.
 */
package com.cn21.flow800.wallet;

import android.view.View;

class WalletActivityBackListener implements View.OnClickListener {
    final WalletActivity activity;

    WalletActivityBackListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
