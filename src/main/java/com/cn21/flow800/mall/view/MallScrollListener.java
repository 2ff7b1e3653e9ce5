/*
 * Reacts to mall list scrolling, using the fragment's fields as shared state. onScrollStateChanged
 * records whether the finger is dragging, and starts load-more when the list is idle with its last
 * row visible. onScroll converts the placeholder row's top to dp to decide whether the floating
 * sort tabs show. While the finger drags, it hides the title bar, floating phone view and
 * flowSetView on upward scrolls and restores them on downward ones. It ends by storing the first
 * visible position and the index past the last visible row, which the next callbacks compare
 * against.
 */
package com.cn21.flow800.mall.view;

import android.view.View;
import android.widget.AbsListView;

import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

class MallScrollListener implements XListView.ScrollListener{
    final MallFragment fragment;

    MallScrollListener(MallFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrolling(View tv) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        /**
         * 滑动状态: 手指触摸滚动-----1
         *          惯性滑动-----2
         *          停止-----0
         */
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {//检测滚动状态
            // contactsGranted serves here as a dragging flag: it is true only in
            // SCROLL_STATE_TOUCH_SCROLL, so flings and programmatic scrolls do not toggle the bars
            // in onScroll.
            fragment.contactsGranted = true;
        } else {
            fragment.contactsGranted = false;
        }
        /**
         * 判断是否滚动到底部并且已停止滚动，可以执行加载
         * pageIndex:首个可见项加可见项数
         * 当滚动到底部，加载更多滚动数据
         */
        if (fragment.pageIndex == fragment.smoothListView.getAdapter().getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Example: first visible 20 with 5 visible rows gives pageIndex 25. If the adapter
            // also holds 25 rows, header rows included, and the list is idle, load-more starts
            // when the list allows it.
            if (fragment.smoothListView.canLoadMore()) {
                fragment.smoothListView.startLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The placeholder row is looked up once. getChildAt indexes only attached children, so the
        // header position is shifted by firstVisibleItem, and the lookup returns null and repeats
        // on later scrolls while that row is off screen.
        if (fragment.placeholderView == null) {
            /**
             * 占位符view
             */
            fragment.placeholderView = fragment.smoothListView.getChildAt(fragment.flowSetHeaderPosition - firstVisibleItem);
        }
        if (fragment.placeholderView != null) {
            // The placeholder's top edge in dp, compared with sortTabPosition just below.
            fragment.loadedCount = DisplayUtils.px2dp(fragment.getActivity(), fragment.placeholderView.getTop());
        }

        if (fragment.phoneHeader != null) {
            // While the placeholder is still lower than sortTabPosition and the list has not
            // passed the header position, the floating sort tabs stay hidden; otherwise they are
            // shown.
            if (fragment.loadedCount > fragment.sortTabPosition && firstVisibleItem <= fragment.flowSetHeaderPosition) {
                    // With the floating phone view and flowSetView both showing, the title bar,
                    // both views and the sort tabs are hidden only at the very top (first item 0);
                    // otherwise only the sort tabs are hidden.
                    if(fragment.flowPhoneView.getVisibility()==View.VISIBLE&&fragment.flowSetView.getVisibility()==View.VISIBLE){
                        if (firstVisibleItem == 0) {
                            fragment.flowTitleBar.setVisibility(View.GONE);
                            fragment.flowPhoneView.setVisibility(View.GONE);
                            fragment.flowSetView.setVisibility(View.GONE);
                            fragment.flowSortTablayout.setVisibility(View.GONE);
                        }
                    }else{
                        fragment.flowSortTablayout.setVisibility(View.GONE);
                    }
            }else {
                fragment.flowSortTablayout.setVisibility(View.VISIBLE);
            }
        }

    if (fragment.contactsGranted && firstVisibleItem > fragment.pageOffset) {
            Logger.logDebug("TAG","上拉");




            // Dragging up with the sort tabs pinned: each bar still visible is hidden, title bar
            // first.
            if(fragment.flowSortTablayout.getVisibility()==View.VISIBLE&&fragment.flowTitleBar.getVisibility() == View.VISIBLE){
                fragment.flowTitleBar.setVisibility(View.GONE);
            }
            if(fragment.flowSortTablayout.getVisibility()==View.VISIBLE&&fragment.flowPhoneView.getVisibility() == View.VISIBLE){
                fragment.flowPhoneView.setVisibility(View.GONE);
            }
            if (fragment.flowSortTablayout.getVisibility()==View.VISIBLE&&fragment.flowSetView.getVisibility() == View.VISIBLE) {
                fragment.flowSetView.setVisibility(View.GONE);
            }

        } else if (fragment.contactsGranted && firstVisibleItem < fragment.pageOffset) {
            // Dragging down: each bar comes back only while the sort tabs are visible.
            Logger.logDebug("TAG","下拉");

            // The title bar is shown again when scrolling down.
            if(fragment.flowSortTablayout.getVisibility()==View.VISIBLE &&fragment.flowTitleBar.getVisibility() == View.GONE) {
                fragment.flowTitleBar.setVisibility(View.VISIBLE);
            }

            if(fragment.flowSortTablayout.getVisibility()==View.VISIBLE &&fragment.flowPhoneView.getVisibility() == View.GONE) {
                fragment.flowPhoneView.setVisibility(View.VISIBLE);
            }
            if (fragment.flowSortTablayout.getVisibility()==View.VISIBLE&&fragment.flowSetView.getVisibility() == View.GONE) {
                fragment.flowSetView.setVisibility(View.VISIBLE);
            }
        }
        /**
         * 滚动有变化
         */
        if (fragment.pageOffset != firstVisibleItem) {
            // Updated only when the first visible row changes, so the up/down tests compare with
            // the last distinct position.
            fragment.pageOffset = firstVisibleItem;
            // Index just past the last visible row, read by onScrollStateChanged for the bottom
            // check.
            fragment.pageIndex = fragment.pageOffset + visibleItemCount;
        }
    }
}
