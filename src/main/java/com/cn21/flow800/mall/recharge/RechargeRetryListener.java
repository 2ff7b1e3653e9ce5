/*
 * Error listener for PagedListPresenter's list loads. When nothing has loaded yet, it shows the
 * loading view. Otherwise it reports a failed load through updateListState with the unchanged
 * counters.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class RechargeRetryListener extends ApiCallback.ErrorListener {
    final PagedListPresenter controller;

    RechargeRetryListener(PagedListPresenter c) {
        this.controller = c;
    }

    @Override
    public void onFailure(String error_code, String msg) {
        // The check matches RechargeReloadListener's, and only the view shown on a first-load
        // failure differs.
        if (controller.page == 0 && controller.loadedCount == 0) {
            controller.flowListView.setLoadingVisible(true);
        } else {
            controller.flowListView.updateListState(false, controller.page, controller.pageSize, controller.loadedCount);
        }
    }
}
