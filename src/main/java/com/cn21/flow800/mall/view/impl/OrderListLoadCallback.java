/*
 * Handles one page load of the order list for OrderListActivity. loadType 0 replaces the rows with
 * the page, and any other value appends it. Success stores the next offset and the total count on
 * the activity and reports the paging state. Each failure picks between a full-screen state and a
 * list-level failure depending on whether anything has loaded yet.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OrderListResponse;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class OrderListLoadCallback extends ApiCallback {

    final OrderListActivity activity;
    final int loadType;

    OrderListLoadCallback(OrderListActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(Object obj, String message) {
        handleOrderPage((OrderListResponse) obj, message);
    }

    public void handleOrderPage(OrderListResponse response, String message) {
        activity.showLoading(false);

        // A null response reports a failed load with the current paging values and leaves
        // pageIndex and totalCount unchanged.
        if (response == null) {
            activity.updateListState(false, activity.pageIndex, activity.pageSize, activity.totalCount);
            return;
        } else if (response != null) {
            activity.setBusy(false);
            // Loaded: a later showData (cancel, confirm) only dismisses its dialog.
            activity.markReady();
            if (loadType == 0)
                activity.replaceOrders(response.getItems());
            else
                activity.appendOrders(response.getItems());
        }
        // Example: next_offset 20 and total_count 57 set pageIndex to 20 and totalCount to 57, and
        // the state update receives (true, 20, pageSize, 57). A RefreshClickListener reload then
        // asks from offset 20.
        activity.pageIndex = response.getNext_offset();
        activity.totalCount = response.getTotal_count();
        activity.updateListState(true, activity.pageIndex, activity.pageSize, response.getTotal_count());
    }

    @Override
    public void onNetworkError(String code, String message) {
        super.onNetworkError(code, message);
        // Nothing has loaded yet, so it shows the loading view with a retry listener that resets
        // paging and reloads from offset 0.
        if (activity.pageIndex == 0 && activity.totalCount == 0) {
            activity.setLoadingVisible(true);
            activity.setRetryListener(new RetryLoadClickListener(this));
        } else
            activity.updateListState(false, activity.pageIndex, activity.pageSize, activity.totalCount);
    }

    @Override
    public void onServerError(String code, String message) {
        super.onServerError(code, message);
        if (activity.pageIndex == 0 && activity.totalCount == 0)
            activity.setEmptyVisible(true);
        else
            activity.updateListState(false, activity.pageIndex, activity.pageSize, activity.totalCount);
    }

    @Override
    public void onLogionExpiredError(String code, String message) {
        super.onLogionExpiredError(code, message);
        // Unlike the other errors, only pageIndex is checked here, and the relogin dialog follows
        // in every branch.
        if (activity.pageIndex == 0)
            activity.setEmptyVisible(true);
        else
            activity.updateListState(false, activity.pageIndex, activity.pageSize, activity.totalCount);
        SessionDialogs.showReloginDialog(activity.context, false);
    }
}
