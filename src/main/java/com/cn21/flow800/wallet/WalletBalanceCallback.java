/*
 * Handles the balance result for WalletActivity. It shows the result in the list's first row,
 * stores the raw value in wallet prefs, and then starts the task-list load.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.prefs.WalletPrefs;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.wallet.model.WalletBalance;

class WalletBalanceCallback extends ResultCallback {
    final WalletActivity activity;

    WalletBalanceCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        showBalance((WalletBalance) data);
    }

    public void showBalance(WalletBalance balance) {
        // A null result leaves both the balance row and the stored balance unchanged.
        if (balance != null) {
            //显示余额
            int value = balance.getBalance();
            activity.adapter.updateBalance(balance.getBalanceFormat(),
                    balance.getBalanceUnit());
            WalletPrefs.setWalletBalance(activity, value);
        }
    }

    @Override
    public void onEnd() {
        // Chains the task-page request after the balance request, so refresh and load-more both
        // pass through here.
        activity.loadItems();
    }
}
