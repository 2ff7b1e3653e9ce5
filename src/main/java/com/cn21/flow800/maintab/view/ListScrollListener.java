/*
 * Scroll callback for TabHomeFragmentV22's XListView that stores its results in the fragment's
 * fields. onScrollStateChanged records whether the finger is dragging the list. It also starts a
 * load-more once the list comes to rest with its last row visible. onScroll shows or hides the
 * floating suspension title and sort bar based on the first visible position, and remembers that
 * position for the next call and for the load-more check.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;

class ListScrollListener implements XListView.ScrollListener {
    final TabHomeFragmentV22 fragment;

    ListScrollListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolling(View view) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // State 1 is AbsListView's touch-scroll state, so refreshing is true only while the finger
        // drags the list.
        if (scrollState == 1) {
            fragment.refreshing = true;
        } else {
            fragment.refreshing = false;
        }
        // lastPosition is first visible plus visible count from onScroll: with 10 + 5 = 15 and an
        // adapter count of 15, this fires when the list goes idle (state 0), and only if load-more
        // is enabled.
        if (fragment.lastPosition == fragment.mListView.getAdapter().getCount() && scrollState == 0 && fragment.mListView.isLoadMoreEnabled()) {
            fragment.mListView.startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs only when the first visible row changed since the last call, or at the very top so
        // position 0 is handled on every call.
        if (fragment.scrollY != firstVisibleItem || firstVisibleItem == 0) {
            if (fragment.contentView == null) {
                fragment.contentView = fragment.mListView.getChildAt(1);
            }
            // A larger first position means the content moved upward; once it passes headerIndex -
            // 1 (row 2 when headerIndex is 3), the floating title and sort bar are shown.
            if (fragment.scrollY < firstVisibleItem) {
                if (firstVisibleItem > fragment.headerIndex - 1) {
                    if (fragment.mHomeSuspensionTitleInside.getVisibility() != View.VISIBLE) {
                        Logger.logVerbose("scroll", "mHomeSuspensionTitleInside:"
                                + "l:" + 0
                                + "t:" + (-fragment.suspensionTitle.getHeight())
                                + "r:" + fragment.mHomeSuspensionTitleInside.getRight()
                                + "b:" + 0
                        );
                        fragment.mHomeSuspensionTitleInside.show();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.mHomeSuspensionTitleInside.getLayoutParams();
                        // A negative top margin equal to suspensionTitle's height shifts the
                        // floating title up by its own height, so it starts out of view until
                        // touch dragging changes the margin.
                        layoutParams.setMargins(0, -fragment.suspensionTitle.getHeight(), 0, 0);
                        fragment.mHomeSuspensionTitleInside.setLayoutParams(layoutParams);
                    }
                    if (fragment.mHomeSortbarViewInside.getVisibility() != View.VISIBLE) {
                        Logger.logVerbose("scroll", "mHomeSortbarViewInside:"
                                + "l:" + 0
                                + "t:" + 0
                                + "r:" + (fragment.sortBar.getRight())
                                + "b:" + (fragment.sortBar.getHeight())
                        );
                        fragment.mHomeSortbarViewInside.show();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.mHomeSortbarViewInside.getLayoutParams();
                        fragment.mHomeSortbarViewInside.setLayoutParams(layoutParams);
                    }
                }
            } else {
                // Moving back up or staying at the top: both floating views are shown at or past
                // headerIndex - 1 and hidden before it.
                if (firstVisibleItem >= fragment.headerIndex - 1) {
                    fragment.mHomeSuspensionTitleInside.show();
                    fragment.mHomeSortbarViewInside.show();
                } else {
                    fragment.mHomeSortbarViewInside.hide();
                    fragment.mHomeSuspensionTitleInside.hide();
                }
            }
            // Kept for the next direction comparison and for the load-more check in
            // onScrollStateChanged.
            fragment.scrollY = firstVisibleItem;
            fragment.lastPosition = firstVisibleItem + visibleItemCount;
            if (firstVisibleItem == 0) {
                fragment.toTopImageView.setVisibility(View.GONE);
            }
        }
    }
}
