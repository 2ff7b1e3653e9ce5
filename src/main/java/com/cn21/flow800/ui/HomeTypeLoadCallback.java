/*
 * Receives one page of the HomeTypeActivity list and merges it into the activity's shared
 * activityInfos list and paging fields. In onEnd it refreshes the adapter, the pull state and the
 * empty or error views. The error hooks only record flags, and onEnd reads those flags together
 * with the list size to choose what to show.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class HomeTypeLoadCallback extends ResultCallback {
    final HomeTypeActivity activity;

    /**
     * This flag is set when a success response carried a list, and it is passed to XListViewHelper
     * so the helper can update the refresh state.
     */
    boolean hasResult = false;
    boolean networkError = false;
    boolean serverError = false;

    HomeTypeLoadCallback(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            if (response instanceof ActivityListResponse) {
                List<ActivityInfo> activityInfos = ((ActivityListResponse) response).getItem();
                if (activityInfos != null) {
                    // A start of 0 means a first load or a retry, so the old rows are cleared and
                    // the new page replaces them. For example, 20 rows with next_offset 20 leave
                    // start at 20, and the next page is then appended.
                    if (activity.start == 0) {
                        activity.activityInfos.clear();
                    }
                    activity.activityInfos.addAll(activityInfos);
                    // next_offset becomes the offset for the next request, and total_count is
                    // stored in page for the refresh helper.
                    activity.start = ((ActivityListResponse) response).getNext_offset();
                    activity.page = ((ActivityListResponse) response).getTotal_count();
                    hasResult = true;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onServerError(String errCode, String errMsg) {
        hasResult = false;
        serverError = true;
    }

    @Override
    public void onNetWorkError(String errCode, String errMsg) {
        hasResult = false;
        networkError = true;
    }

    @Override
    public void onEnd() {
        try {
            // When type is 2 the list is backed by newestAdapter, and otherwise by
            // activityAdapter; both read activityInfos.
            if (activity.type == 2) {
                activity.newestAdapter.notifyDataSetChanged();
            } else {
                activity.activityAdapter.notifyDataSetChanged();
            }
            XListViewHelper.updateRefreshState(activity.mXListView, hasResult, activity.mainHandler, activity.start, activity.pageSize, activity.page);
            // Busy is cleared so the activity accepts another load.
            activity.setBusy(false);

            // The error and empty views appear only when the whole list is empty; rows that are
            // already shown stay visible.
            if (activity.activityInfos.isEmpty()) {
                activity.mXListView.setVisibility(View.INVISIBLE);
                // No network or a network error shows the retry page, a server error shows the
                // empty view, and anything else shows the no-data image and message.
                if (!NetworkUtils.isNetworkAvailable(activity.context) || networkError) {
                    // 只需要显示加载出错的提示页面
                    activity.setLoadingVisible(true);
                    activity.setRetryListener(new HomeTypeRetryClickListener(this));

                } else {
                    if (serverError) { // 服务器出错
                        activity.setEmptyVisible(true);
                    } else {
                        // 只需要显示没有数据的提示页面
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setErrorImageId(R.drawable.icon_no_data);
                        errorInfo.setErrorMessage(activity.getString(R.string.error_noactivity));
                        activity.showStateWithInfo(true, errorInfo);
                    }
                }
            } else {
                activity.mXListView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
