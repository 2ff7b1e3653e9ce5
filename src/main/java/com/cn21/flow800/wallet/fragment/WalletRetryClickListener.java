package com.cn21.flow800.wallet.fragment;

import android.view.View;

class WalletRetryClickListener implements View.OnClickListener {
    final WalletRecordFragment fragment;

    WalletRetryClickListener(WalletRecordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        // A retry starts over from the first page, so the callback clears the list instead of
        // appending to it.
        fragment.offset = 0;
        fragment.loadRecords(true);
    }
}
