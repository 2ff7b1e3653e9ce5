/*
 * Receives the result of an activity search request and merges it into SearchActFragment's shared
 * state. That state is the activities list, its adapter, offset, totalCount and the visible state.
 * A first page, where offset is 0, replaces the list and later pages append to it. The next offset
 * and total count from the response drive the refresh and load-more footer. Errors only switch to
 * an error screen when nothing has been loaded yet, so an error on a later page keeps the rows
 * already shown.
 */
package com.cn21.flow800.search.fragment;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.search.result.SearchResultPage;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class ActPageCallback extends ResultCallback {
    final SearchActFragment fragment;

    ActPageCallback(SearchActFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess(Object object) {
        ActivityListResponse activitys = transformData(object);
        // The offset still holds the value the request was sent with. Zero means a refresh or a
        // first load, so old rows are dropped before the new page is added.
        if (fragment.offset == 0) {
            fragment.activities.clear();
        }
        if (activitys != null) {
            try {
                List<ActivityInfo> actList = activitys.getItem();
                // getItem() returning null throws inside this try and is only logged. In that case
                // the offset, the footer and the state are left unchanged.
                if (!actList.isEmpty()) {
                    fragment.activities.addAll(actList);
                    fragment.activityAdapter.notifyDataSetChanged();
                }
                // Stores the server's next offset, so the next onLoadMore request continues from
                // here instead of recomputing offset plus pageSize.
                fragment.offset = activitys.getNext_offset();
                fragment.totalCount = activitys.getTotal_count();
                // Passes true together with offset, pageSize and totalCount, from which the helper
                // settles the list's refresh and load-more state.
                XListViewHelper.updateRefreshState(fragment.mXListView, true, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
                fragment.showState(0);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // A null page, such as a result that is not a SearchResultPage, is reported to the
            // footer as a failure but still shows the list.
            XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
            fragment.showState(0);
        }
        // 空数据界面
        if (fragment.activities.isEmpty()) {
            // This runs after showState(0), so an empty result replaces the list with the
            // no-result screen.
            fragment.showState(2);
        }
    }

    /**
     * Returns null for any object that is not a SearchResultPage, which sends onSuccess into its
     * failure branch.
     */
    private ActivityListResponse transformData(Object object) {
        ActivityListResponse activitys = null;
        if (object instanceof SearchResultPage) {
            activitys = ((SearchResultPage) object).transformToActPage();
        }
        return activitys;
    }

    @Override
    public void onServerError(String statusCode, String message) {
        // State 7 appears only when no rows exist. If earlier pages are present, only the footer
        // reports the failure.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.activities.isEmpty()) {
            fragment.showState(7);
        }
    }

    @Override
    public void onNetWorkError(String statusCode, String message) {
        // The same rule applies as for server errors, but state 4 is shown for network failures
        // when the list is empty.
        XListViewHelper.updateRefreshState(fragment.mXListView, false, fragment.handler, fragment.offset, fragment.pageSize, fragment.totalCount);
        if (fragment.activities.isEmpty()) {
            fragment.showState(4);
        }
    }
}
