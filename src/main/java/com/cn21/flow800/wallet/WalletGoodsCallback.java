/*
 * Handles the goods details result for WalletExchangeActivity. A non-null result is stored in the
 * activity and shown. When the request ends, the load state is updated, which shows the failure
 * state if goods is still null.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.wallet.model.ExchangeGoods;

class WalletGoodsCallback extends ResultCallback {
    final WalletExchangeActivity activity;
    /**
     * Becomes true only when a non-null goods result arrives.
     */
    boolean hasData = false;

    WalletGoodsCallback(WalletExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        onGoodsLoaded((ExchangeGoods) data);
    }

    public void onGoodsLoaded(ExchangeGoods goods) {
        if (goods != null) {
            hasData = true;
            activity.goods = goods;
            activity.showGoods();
        }
    }

    @Override
    public void onEnd() {
        activity.updateLoadState();
    }
}
