/*
 * Item click listener for the exchange records list; onItemClick does nothing, so tapping any
 * record at any position has no effect.
 */
package com.cn21.flow800.wallet;

import android.view.View;
import android.widget.AdapterView;

/**
 * 记录项点击事件
 */
class WalletExchangeRecordsItemListener implements AdapterView.OnItemClickListener {

    final WalletExchangeRecordsActivity activity;

    WalletExchangeRecordsItemListener(WalletExchangeRecordsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击记录项不做处理
    }
}
