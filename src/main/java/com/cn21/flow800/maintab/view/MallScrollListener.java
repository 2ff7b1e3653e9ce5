/*
 * Scroll callback for TabMallActFragment's list. It tracks whether the finger is dragging and
 * starts load-more when the list rests with its last row visible. It shows or hides the floating
 * sort bar according to the footer view's on-screen position. It also stores the first visible
 * position for the next call.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;
import android.widget.AbsListView;

import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

class MallScrollListener implements XListView.ScrollListener {

    final TabMallActFragment fragment;

    MallScrollListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolling(View view) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == 1) {
            fragment.isScrolling = true;
        } else {
            fragment.isScrolling = false;
        }

        // scrollDistance is first visible plus visible count from onScroll, so it equals the
        // adapter count only when the last row is on screen.
        if (fragment.scrollDistance == fragment.mListView.getAdapter().getCount() && scrollState == 0 && fragment.mListView.isLoadMoreEnabled()) {
            fragment.mListView.startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.contentView == null)
            fragment.contentView = fragment.mListView.getChildAt(1);

        if (fragment.footerView == null)
            fragment.footerView = fragment.mListView.getChildAt(fragment.fakePosition - firstVisibleItem);
        if (fragment.footerView != null)
            fragment.pendingCount = DisplayUtils.px2dp(fragment.getActivity(), fragment.footerView.getTop());

        if (fragment.sortHeader != null) {
            // While that view's top, in dp, is below sortCounter and the list has not scrolled
            // past fakePosition, the floating sort bar stays hidden; otherwise it is shown.
            if (fragment.pendingCount > fragment.sortCounter && firstVisibleItem <= fragment.fakePosition) {
                if (firstVisibleItem == 0) {
                    //到顶部的时候，要再次隐藏流量排序bar
                    fragment.homeFlowSortView.setVisibility(View.GONE);
                } else {
                    fragment.homeFlowSortView.setVisibility(View.GONE);
                }
            } else {
                fragment.homeFlowSortView.setVisibility(View.VISIBLE);
            }
        }

        if (fragment.isScrolling && firstVisibleItem > fragment.scrollOffset) {
            Logger.logVerbose("Home", "上拉");
        } else if (fragment.isScrolling && firstVisibleItem < fragment.scrollOffset) {
            Logger.logVerbose("Home", "下拉");
        }
        // Both values change only when the first visible row moves, so repeated calls at the same
        // position keep the previous direction reference.
        if (fragment.scrollOffset != firstVisibleItem) {
            fragment.scrollOffset = firstVisibleItem;
            fragment.scrollDistance = firstVisibleItem + visibleItemCount;
        }
    }
}
