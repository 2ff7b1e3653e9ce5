/*
 * Click listener that sends any click to the exchange records activity's onBackPressed, so the
 * button acts like the system back key.
 */
package com.cn21.flow800.wallet;

import android.view.View;

/**
 * 返回事件
 */
class WalletExchangeRecordsBackListener implements View.OnClickListener {

    final WalletExchangeRecordsActivity activity;

    WalletExchangeRecordsBackListener(WalletExchangeRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //返回
        activity.onBackPressed();
    }
}
