/*
 * Error listener that ignores the failure details and only asks the presenter to schedule its
 * first page load.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;

class RefreshErrorCallbackY extends ApiCallback.ErrorListener {

    final HomePresenter owner;

    RefreshErrorCallbackY(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String failureCode, String failureMessage) {
        owner.scheduleFirstLoad();
    }
}
