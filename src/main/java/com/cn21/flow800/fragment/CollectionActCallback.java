/*
 * Handles one page of favorite activities for CollectionActFragment. On success it merges the
 * page, updates paging and the refresh footer, then sets a view state through showState. On a
 * server or network error it marks the refresh as failed and changes the state only when the list
 * is empty. Each hook does its own list and footer update.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

import java.util.List;

class CollectionActCallback extends ResultCallback {

    final CollectionActFragment fragment;

    CollectionActCallback(CollectionActFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onSuccess(Object object) {

        ActivityListResponse result = null;

        if(object instanceof ActivityListResponse){
            result = (ActivityListResponse) object;
        }

        // Clearing runs on page index 0 even when the response is not an ActivityListResponse. A
        // first load with an unexpected type therefore leaves the list empty and ends in state 2.
        if (fragment.pageIndex == 0) {
            fragment.favorites.clear();
        }

        if (result!=null) {
            try {

                List<ActivityInfo> favorites = result.getItem();
                // Rows are appended and the adapter notified only for a non-empty page; an empty
                // page still moves paging forward.
                if (!favorites.isEmpty()) {
                    fragment.favorites.addAll(favorites);
                    fragment.adapter.notifyDataSetChanged();
                }

                fragment.pageIndex = result.getNext_offset();
                fragment.pageOffset = result.getTotal_count();

                // Reports success to the refresh helper with the new next offset and the total
                // count.
                XListViewHelper.updateRefreshState(fragment.mXListView, true,
                        fragment.handler, fragment.pageIndex, fragment.pageSize,
                        fragment.pageOffset);
                fragment.showState(0);
            } catch (Exception e) {
                // An exception here skips the success refresh and state 0, but the emptiness check
                // below still runs.
                Logger.logException(e);
            }
        } else {
            XListViewHelper.updateRefreshState(fragment.mXListView, false,
                    fragment.handler, fragment.pageIndex, fragment.pageSize,
                    fragment.pageOffset);
            fragment.showState(0);
        }

        // Checked after both branches, so an empty list overrides state 0 with state 2.
        if (fragment.favorites.isEmpty()) {
            fragment.showState(2);
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        // Error states replace the view only when nothing is shown; with rows already loaded, only
        // the refresh footer records the failure.
        if (fragment.favorites.isEmpty()) {
            fragment.showState(7);
        }
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        XListViewHelper.updateRefreshState(fragment.mXListView, false,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        if (fragment.favorites.isEmpty()) {
            fragment.showState(4);
        }
    }

}
