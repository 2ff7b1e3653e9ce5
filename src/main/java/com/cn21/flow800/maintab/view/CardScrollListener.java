/*
 * Keeps the series tab bar in step with the card list as it scrolls, and records whether the list
 * is moving.
 */
package com.cn21.flow800.maintab.view;

import android.widget.AbsListView;

import com.cn21.flow800.util.Logger;

class CardScrollListener implements AbsListView.OnScrollListener {
    final TabMallCardFragment fragment;

    CardScrollListener(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle counts as loading, and CardTabSelectedListener then skips
        // moving the list.
        fragment.isLoading = (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        try {
            // Only the first card of each series is in seriesTabIds, so the tab can change only
            // when such a card is the first visible row.
            int tabId = fragment.seriesTabIds.get(firstVisibleItem);
            if (tabId >= 0 && tabId != fragment.selectedTab) {
                fragment.tabLayout.getTabAt(tabId).select();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
