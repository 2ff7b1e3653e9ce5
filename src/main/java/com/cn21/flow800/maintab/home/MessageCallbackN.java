/*
 * Error listener that only logs the failure code and message through Logger. It stores the owning
 * presenter but does not read it.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.util.Logger;

class MessageCallbackN extends ApiCallback.ErrorListener {

    final HomePresenter owner;

    MessageCallbackN(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String failureCode, String failureMessage) {
        Logger.logInfo(failureCode, failureMessage);
    }
}
