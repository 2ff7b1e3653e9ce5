/*
 * Drives one page request for a theme's activity list. createRequest fetches the page named by
 * pageIndex and pageSize and hands the raw response to the activity. onSuccess then clears or
 * appends rows and stores the next offset and total count. Every result path adds the activity's
 * placeholder, updates the refresh state and notifies the adapter, and each path reports a success
 * or failure statistic for the theme. onStart hides the failure view, and onFinish shows the list,
 * gives the adapter its height and clears the busy state.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.stat.PageStatistics;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class ThemeListLoadCallback extends RequestTask.RequestCallback {
    final ThemelListActivity activity;

    ThemeListLoadCallback(ThemelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void onSuccess(Object result) {
        PageStatistics.reportThemeList(activity.getApplicationContext(), true, activity.themeId);

        ActivityListResponse response = (result instanceof ActivityListResponse) ? (ActivityListResponse) result : null;
        List<ActivityInfo> items = (response != null) ? response.getItem() : null;

        // pageIndex 0 marks a first page or a reload, so old rows are dropped before the new ones
        // are merged.
        if (activity.pageIndex == 0)
            activity.items.clear();

        if (items != null)
            activity.items.addAll(items);

        // The server's next offset becomes the pageIndex of the next request. total_count is kept
        // in pendingRequest and passed with pageSize to XListViewHelper.
        if (response != null) {
            activity.pageIndex = response.getNext_offset();
            activity.pendingRequest = response.getTotal_count();
        }

        // addPlaceholder runs after the merge and before notifyDataSetChanged, so the adapter sees
        // both changes in one update.
        activity.addPlaceholder();

        XListViewHelper.updateRefreshState(activity.listView, true, activity.mainHandler, activity.pageIndex, activity.pageSize, activity.pendingRequest);

        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerError(String errorCode, String errorMessage) {
        PageStatistics.reportThemeList(activity.getApplicationContext(), false, activity.themeId);
        // The error paths add the placeholder and keep the paging fields unchanged, so the list
        // still refreshes without new rows.
        activity.addPlaceholder();
        XListViewHelper.updateRefreshState(activity.listView, false, activity.mainHandler, activity.pageIndex, activity.pageSize, activity.pendingRequest);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetError(String errorCode, String errorMessage) {
        PageStatistics.reportThemeList(activity.getApplicationContext(), false, activity.themeId);
        activity.addPlaceholder();
        XListViewHelper.updateRefreshState(activity.listView, false, activity.mainHandler, activity.pageIndex, activity.pageSize, activity.pendingRequest);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        activity.showLoadFailed(false);
    }

    @Override
    public void onFinish() {
        if (activity.listView != null) {
            // A list hidden with GONE is made visible again once any request finishes.
            if (activity.listView.getVisibility() == View.GONE)
                activity.listView.setVisibility(View.VISIBLE);
            // hand the list height to the adapter once the list is shown
            if (activity.adapter != null)
                activity.adapter.setListHeight(activity.listView.getHeight());
        }

        activity.setBusy(false);
    }

    @Override
    public ApiResponse2 createRequest() {
        // The paging numbers go to the manager as strings, so pageIndex 0 with pageSize 10
        // requests "0" and "10".
        ApiResponse2 response2 = activity.manager.getThemeActivityList(activity.themeId, Integer.toString(activity.pageIndex), Integer.toString(activity.pageSize));
        // The activity receives the raw response before it is returned to the task.
        activity.onDataLoaded(response2);
        return response2;
    }
}
