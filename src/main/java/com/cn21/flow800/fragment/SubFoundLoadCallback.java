/*
 * Applies one page of found items to a SubFoundListFragment. Success, network-error and
 * server-error callbacks all go through applyPage, and a failure passes null. The fragment's
 * items, pageOffset and retryCount are shared state that this class writes. updateRefreshState
 * then uses them to settle the list's refresh and paging.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import com.cn21.flow800.model.FoundResponse;
import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

class SubFoundLoadCallback extends DialogRequestTask.DialogRequestCallback {
    final SubFoundListFragment subFoundFragment;

    SubFoundLoadCallback(SubFoundListFragment subFoundFragment) {
        this.subFoundFragment = subFoundFragment;
    }

    /**
     * Synchronized, so two responses cannot interleave their appends to the shared items list.
     */
    private synchronized void applyPage(FoundResponse data) {
        subFoundFragment.showLoadingView(false);
        boolean success = true;
        if (data != null) {
            // On the first page buildMenuItems runs before any items are appended, so the menu
            // rows stay ahead of the fetched ones.
            if (subFoundFragment.pageOffset == 0) {
                subFoundFragment.buildMenuItems();
            }
            List<MenuActivity> items = data.getItem();
            if (items == null || items.isEmpty()) {
                subFoundFragment.showEmptyOrError();
            } else {
                // Only the first fetched item of page one is flagged to draw a divider, which
                // separates it from the menu rows above.
                if (subFoundFragment.pageOffset == 0) {
                    items.get(0).setDivide(true);
                }
                subFoundFragment.items.addAll(items);
            }
            // The next page starts at the server's next_offset and not at a count computed on the
            // client.
            subFoundFragment.retryCount = data.getTotal_count();
            subFoundFragment.pageOffset = data.getNext_offset();
        } else {
            // A failed or unparsable response zeroes retryCount and reports the refresh as failed,
            // while pageOffset keeps its value.
            subFoundFragment.retryCount = 0;
            subFoundFragment.showEmptyOrError();
            success = false;
        }
        subFoundFragment.adapter.notifyDataSetChanged();
        XListViewHelper.updateRefreshState(subFoundFragment.listView, success, subFoundFragment.handler, subFoundFragment.pageOffset, subFoundFragment.pageSize, subFoundFragment.retryCount);
    }

    @Override
    public synchronized void taskOnPostExecute() {
        subFoundFragment.showLoadingView(false);
        subFoundFragment.adapter.setListHeight(subFoundFragment.listView.getHeight());
    }

    @Override
    public void taskSuccesful(Object data) {
        // Each override calls super first, so the base dialog callback still does its own handling
        // before the page is applied.
        super.taskSuccesful(data);
        applyPage(data instanceof FoundResponse ? (FoundResponse) data : null);
    }

    @Override
    public void taskNetErrorMessage(String status_code, String msg) {
        super.taskNetErrorMessage(status_code, msg);
        applyPage(null);
    }

    @Override
    public void taskServErrorMessage(String status_code, String msg) {
        super.taskServErrorMessage(status_code, msg);
        applyPage(null);
    }
}
