/*
 * Merges a page of task items from the server into WalletActivity's list, then updates the list's
 * refresh and load-more state when the request ends. A page requested at offset 0 replaces
 * everything except the balance row, and later pages are appended. The server's next offset and
 * total count are written back into the activity, for the next request and for the load-more
 * decision.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.wallet.model.ActivityItem;
import com.cn21.flow800.wallet.model.TaskItem;

import java.util.List;

class WalletItemsCallback extends ResultCallback {
    final WalletActivity activity;
    /**
     * Becomes true once a non-null page arrives, and is passed to XListViewHelper at the end.
     */
    boolean hasData = false;

    WalletItemsCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        appendItems((ActivityItem) data);
    }

    public void appendItems(ActivityItem page) {
        if (page != null) {
            // offset still holds the request's offset here, because it is replaced below. After a
            // refresh, offset 0 keeps item 0 and drops all old tasks.
            if (activity.offset == 0) {
                TaskItem first = activity.items.get(0);
                activity.items.clear();
                activity.items.add(first); //保留第一项
            }
            hasData = true;
            // Taken from the server rather than computed as offset plus pageSize.
            activity.offset = page.getNext_offset();
            activity.totalCount = page.getTotal_count();
            List<TaskItem> tasks = page.getItem();

            // The page must carry a non-null item list, since addAll throws on null.
            activity.items.addAll(tasks);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEnd() {
        // The helper receives whether any page arrived, the new offset, the page size and the
        // total count.
        XListViewHelper.updateRefreshState(activity.listView, hasData, activity.mainHandler,
                activity.offset, activity.pageSize, activity.totalCount);
    }
}
