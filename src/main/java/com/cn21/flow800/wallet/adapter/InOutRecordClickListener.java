/*
 * Click handler that starts WalletInOutRecordActivity with the owning WalletAdapter's context. It
 * adds no extras and does not read the clicked view.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.wallet.WalletInOutRecordActivity;

class InOutRecordClickListener implements View.OnClickListener {
    final WalletAdapter walletAdapter;

    InOutRecordClickListener(WalletAdapter adapter) {
        this.walletAdapter = adapter;
    }

    public void onClick(View view) {
        Intent intent = new Intent(walletAdapter.context, WalletInOutRecordActivity.class);
        walletAdapter.context.startActivity(intent);
    }
}
