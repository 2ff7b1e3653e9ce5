/*
 * Applies a loaded activity list to TabMallActFragment and refreshes its list view. Page 0
 * replaces fragment.items and reattaches the adapter, while later pages append and notify the
 * adapter. Whatever happens while merging, the finally block clears the busy flag and sets the
 * list's refresh and load-more state.
 */
package com.cn21.flow800.maintab.view;

import java.util.List;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

import rx.functions.Action1;

class MallActResultAction implements Action1 {
    final TabMallActFragment fragment;
    final int page;
    final ActivityListResponse response;
    final boolean showEmpty;

    MallActResultAction(TabMallActFragment fragment, int page, ActivityListResponse response, boolean showEmpty) {
        this.fragment = fragment;
        this.page = page;
        this.response = response;
        this.showEmpty = showEmpty;
    }

    @Override
    public void call(Object o) {
        handleResult((List<ActivityInfo>) o);
    }

    public void handleResult(List<ActivityInfo> activityInfos) {
        boolean isFirstFetch = false;
        try {
            // Page 0 is a fresh load, so old items are dropped before the new ones are added.
            if (page == 0)
                fragment.items.clear();

            if (activityInfos != null) {
                fragment.items.addAll(activityInfos);
                if (response != null) {
                    fragment.offset = response.getNext_offset();
                    fragment.pageIndex = response.getTotal_count();
                }

                // MallActLoader sets hasLoaded to false after a server load, so this marks a first
                // fetch from the server.
                if (!fragment.hasLoaded) {
                    isFirstFetch = true;
                }
            }
            // An empty result, including a null list on page 0, shows the error or empty state.
            if (fragment.items.isEmpty())
                fragment.showErrorState(showEmpty);
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            try {
                if (fragment.listAdapter != null) {

                    if (page == 0) {
                        fragment.mListView.setAdapter(fragment.listAdapter);
                    } else {
                        fragment.listAdapter.notifyDataSetChanged();
                    }
                }
                fragment.setBusy(false);

                // With more than one item, the helper sets the refresh and load-more state from
                // offset, page size 10 and pageIndex; with zero or one item, loading more is
                // turned off.
                if (fragment.items.size() > 1) {
                    XListViewHelper.updateRefreshState(fragment.mListView, isFirstFetch, fragment.handler, fragment.offset, 10, fragment.pageIndex);
                } else {
                    fragment.mListView.stopRefresh();
                    fragment.mListView.stopLoadMore();
                    fragment.mListView.setLoadMoreEnabled(false);
                }

            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
