/*
 * Error listener for PagedListPresenter's list loads. When nothing has loaded yet (page 0 and
 * loadedCount 0), it shows the empty view. Otherwise it reports a failed load through
 * updateListState with the current counters.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;

class RechargeReloadListener extends ApiCallback.ErrorListener {
    final PagedListPresenter controller;

    RechargeReloadListener(PagedListPresenter c) {
        controller = c;
    }

    @Override
    public void onFailure(String error_code, String msg) {
        // Both counters must be zero, so a failure after any successful page keeps the list on
        // screen.
        if (controller.page == 0 && controller.loadedCount == 0) {
            controller.flowListView.setEmptyVisible(true);
        } else {
            controller.flowListView.updateListState(false, controller.page, controller.pageSize, controller.loadedCount);
        }
    }
}
