/*
 * On any refresh failure, asks the owning presenter to schedule the first page load and ignores
 * the failure code and message.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;

/**
 * 刷新失败
 */
class RefreshErrorCallback extends ApiCallback.ErrorListener {

    final HomePresenter owner;

    RefreshErrorCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String failureCode, String failureMessage) {
        owner.scheduleFirstLoad();
    }
}
