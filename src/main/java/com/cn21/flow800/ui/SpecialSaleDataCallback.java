/*
 * Feeds results of the special-sale list request into the activity's list. Success and both error
 * callbacks first run the base class handling and then funnel into handleResult, which updates the
 * shared data list, paging values and load state, then refreshes the adapter.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ItemListResponse;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.model.MenuItem2;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class SpecialSaleDataCallback extends DialogRequestTask.DialogRequestCallback {
    final SpecialSaleActivity activity;

    SpecialSaleDataCallback(SpecialSaleActivity activity) {
        this.activity = activity;
    }

    private synchronized void handleResult(ItemListResponse result) {
        this.activity.setBusy(false);
        boolean isSuccess = true;
        List<MenuItem> menus = null;
        if (result != null) {
            // Offset 0 means the first page, so old rows are cleared only when a new result
            // arrived; on failure the existing rows stay.
            if (this.activity.offset == 0) {
                this.activity.data.clear();
            }
            menus = result.getItem();
            // total_count from the response is stored in currentPage and passed on as such to the
            // load-state update.
            this.activity.currentPage = result.getTotal_count();
        } else {
            this.activity.showNetError();
            isSuccess = false;
        }
        if (menus != null && !menus.isEmpty()) {
            for (MenuItem item : menus) {
                this.activity.data.add(new MenuItem2(item));
            }
        }
        XListViewHelper.updateLoadState(this.activity.listView, isSuccess,
                this.activity.mainHandler, this.activity.offset,
                this.activity.count, this.activity.currentPage);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public synchronized void taskOnPostExecute() {
        this.activity.setBusy(false);
        // Records the list view's current height in the adapter after each task.
        this.activity.adapter.setListHeight(this.activity.listView.getHeight());
    }

    @Override
    public void taskSuccesful(Object obj) {
        super.taskSuccesful(obj);
        // A result that is not an ItemListResponse, including null, is handled like a network
        // failure.
        handleResult(obj instanceof ItemListResponse ? (ItemListResponse) obj
                : null);
    }

    @Override
    public void taskNetErrorMessage(String status, String des) {
        super.taskNetErrorMessage(status, des);
        handleResult(null);
    }

    @Override
    public void taskServErrorMessage(String status, String des) {
        super.taskServErrorMessage(status, des);
        handleResult(null);
    }
}
