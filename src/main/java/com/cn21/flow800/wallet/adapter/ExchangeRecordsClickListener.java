/*
 * Click handler that builds an intent for WalletExchangeRecordsActivity and starts it with the
 * owning WalletAdapter's context. It never reads the clicked view.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.wallet.WalletExchangeRecordsActivity;

class ExchangeRecordsClickListener implements View.OnClickListener {
    final WalletAdapter walletAdapter;

    ExchangeRecordsClickListener(WalletAdapter adapter) {
        this.walletAdapter = adapter;
    }

    public void onClick(View view) {
        Intent intent = new Intent(walletAdapter.context, WalletExchangeRecordsActivity.class);
        walletAdapter.context.startActivity(intent);
    }
}
