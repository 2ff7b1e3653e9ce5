/*
 * Click handler that starts WalletGoodsActivity through the owning WalletAdapter's context. It
 * passes no extras and ignores the clicked view.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.wallet.WalletGoodsActivity;

class GoodsEntryClickListener implements View.OnClickListener {
    final WalletAdapter walletAdapter;

    GoodsEntryClickListener(WalletAdapter adapter) {
        this.walletAdapter = adapter;
    }

    public void onClick(View view) {
        Intent intent = new Intent(walletAdapter.context, WalletGoodsActivity.class);
        walletAdapter.context.startActivity(intent);
    }
}
