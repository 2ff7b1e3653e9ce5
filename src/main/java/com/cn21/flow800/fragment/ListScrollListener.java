/*
 * Keeps emptyContainer scrolled in step with the activity list. On each scroll it records the
 * height and top of the first visible row, keyed by the row's position. It then rebuilds the
 * list's pixel offset from those records and applies it with scrollTo.
 */
package com.cn21.flow800.fragment;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.cn21.flow800.util.Logger;

class ListScrollListener implements AbsListView.OnScrollListener {
    final TabHomeActsListFragment fragment;
    /**
     * Maps row position to its last measured ScrollItemInfo. A row that has never been the first
     * visible row has no entry and adds no height.
     */
    private SparseArray itemInfos;
    private int firstVisible;
    private int pendingOffset;

    ListScrollListener(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
        this.itemInfos = new SparseArray(0);
        this.firstVisible = 0;
        this.pendingOffset = 0;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisible, final int visibleItemCount, final int totalItemCount) {
        this.firstVisible = firstVisible;
        // With no laid-out children there is nothing to measure, so no scroll is applied.
        final View child = absListView.getChildAt(0);
        if (child != null) {
            // The stored record is reused, so each position keeps one entry updated with its
            // latest measurement.
            ScrollItemInfo itemInfo = (ScrollItemInfo) this.itemInfos.get(firstVisible);
            if (itemInfo == null) {
                itemInfo = new ScrollItemInfo();
            }
            itemInfo.height = child.getHeight();
            itemInfo.top = child.getTop();
            this.itemInfos.append(firstVisible, (Object) itemInfo);
            final int scrollOffset = this.computeScrollOffset();
            Logger.logDebug("TAG", "\u91cd\u7ed8\uff1a" + scrollOffset);
            this.fragment.emptyContainer.scrollTo(0, scrollOffset);
        }
    }

    // Sum of the heights of the rows above the first visible one, minus that row's top offset
    private int computeScrollOffset() {
        int total = 0;
        for (int i = 0; i < this.firstVisible; ++i) {
            final ScrollItemInfo scrollItemInfo = (ScrollItemInfo) this.itemInfos.get(i);
            if (scrollItemInfo != null) {
                total += scrollItemInfo.height;
            }
        }
        ScrollItemInfo itemInfo;
        // A first visible row with no record falls back to a top of zero.
        if ((itemInfo = (ScrollItemInfo) this.itemInfos.get(this.firstVisible)) == null) {
            itemInfo = new ScrollItemInfo();
        }
        // For example, if rows 0 and 1 were recorded at 120 and 80 px and row 2 is first with top
        // -30, the result is 200 - (-30) = 230.
        return total - itemInfo.top;
    }

    class ScrollItemInfo {
        int height = 0;
        int top = 0;
    }
}
