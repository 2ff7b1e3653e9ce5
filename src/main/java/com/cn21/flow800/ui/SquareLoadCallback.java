/*
 * Applies one page of square list results to the activity. On success it clears or appends rows
 * depending on the offset, stores the next offset and total count, updates the refresh state and
 * notifies the adapter. Both error callbacks only update the refresh state with hasData false.
 * Every result path ends with checkNetwork, and taskOnPreExecute hides the no-content view before
 * the request runs.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.model.SquareActivity2;
import com.cn21.flow800.model.SquareListResponse;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class SquareLoadCallback extends DialogRequestTask.DialogRequestCallback {
    final SquareActivity activity;

    SquareLoadCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void taskSuccesful(Object t) {
        // A non-matching result type is treated as a null response, which shows the no-content
        // state when no rows are loaded.
        SquareListResponse response = (t instanceof SquareListResponse) ? (SquareListResponse) t : null;
        List<SquareActivity2> items = (response != null) ? response.getItem() : null;

        // Offset 0 marks a first page, so the list is emptied before any new rows are merged.
        if (activity.offset == 0)
            activity.activities.clear();

        // An empty page leaves already loaded rows as they are. Only a list that ends up empty
        // shows the no-content view and hides the list.
        if (items != null && !items.isEmpty()) {
            activity.activities.addAll(items);
        } else if (activity.activities.isEmpty()) {
            activity.showNoContent(true);
            if (activity.listView != null) activity.listView.setVisibility(View.GONE);
        }

        // With a null response the offset and the stored total keep their previous values.
        if (response != null) {
            activity.offset = response.getNext_offset();
            activity.pageSize = response.getTotal_count();
        }

        // hasData is passed as true even when the page brought no rows.
        XListViewHelper.updateRefreshState(activity.listView, true, activity.mainHandler, activity.offset, activity.count, activity.pageSize);

        activity.adapter.notifyDataSetChanged();
        activity.checkNetwork();
    }

    @Override
    public void taskServErrorMessage(String errorCode, String errorMessage) {
        XListViewHelper.updateRefreshState(activity.listView, false, activity.mainHandler, activity.offset, activity.count, activity.pageSize);
        activity.checkNetwork();
    }

    @Override
    public void taskNetErrorMessage(String errorCode, String errorMessage) {
        XListViewHelper.updateRefreshState(activity.listView, false, activity.mainHandler, activity.offset, activity.count, activity.pageSize);
        activity.checkNetwork();
    }

    @Override
    public void taskOnPreExecute() {
        activity.showNoContent(false);
        // The no-content view is hidden before the parent's pre-execute step runs.
        super.taskOnPreExecute();
    }
}
