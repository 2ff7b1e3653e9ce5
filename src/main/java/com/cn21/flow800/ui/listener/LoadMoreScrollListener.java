/*
 * Starts an XListView load-more when scrolling stops with the last row on screen. onScroll stores
 * the index just past the last visible row, for example 5 + 5 = 10, and an idle state compares it
 * with an adapter count of 10.
 */
package com.cn21.flow800.ui.listener;

import android.widget.AbsListView;

import com.cn21.flow800.ui.view.XListView;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    XListView listView;

    public LoadMoreScrollListener(XListView listView) {
        this.listView = listView;
    }

    int lastVisibleItem = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // With an empty adapter and no scroll yet, both values are 0, so an idle event still
        // reaches canLoadMore.
        if (lastVisibleItem == listView.getAdapter().getCount() && scrollState == SCROLL_STATE_IDLE) {

            if (listView.canLoadMore()) {
                listView.startLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount;
    }
}
