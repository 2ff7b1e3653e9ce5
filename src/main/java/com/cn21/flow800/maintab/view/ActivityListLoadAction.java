/*
 * Applies one emitted page of activity cards to the home fragment's list and paging state.
 * Position 0 is a first page: the card list is cleared and the adapter is set again. Any other
 * position appends cards and only notifies the adapter. A response, when present, supplies the
 * next offset, the total count and the notice text. The finally block always clears the busy state
 * and settles refresh and load-more, so a failure while merging still leaves the list usable.
 */
package com.cn21.flow800.maintab.view;

import java.util.List;

import rx.functions.Action1;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

class ActivityListLoadAction implements Action1<List<ActivityInfo>> {
    final TabHomeFragmentV22 fragment;
    final int position;
    final ActivityListResponse request;
    final boolean refresh;

    ActivityListLoadAction(TabHomeFragmentV22 fragment, int position, ActivityListResponse request, boolean refresh) {
        this.fragment = fragment;
        this.position = position;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public void call(List<ActivityInfo> activityInfos) {
        onListLoaded(activityInfos);
    }

    public void onListLoaded(List<ActivityInfo> items) {
        // Only true for cards that came with a response. ActivityListSubscribe sets loaded to true
        // when it reads saved cards, so that path adds no footer.
        boolean addFooter = false;
        try {
            if (position == 0) {
                fragment.activityCards.clear();
            }
            if (items != null) {
                fragment.activityCards.addAll(items);
                if (request != null) {
                    fragment.offset = request.getNext_offset();
                    fragment.listOffset = request.getTotal_count();
                    fragment.showNotice(request.getActivity_notice_desc());
                }
                if (!fragment.loaded) {
                    addFooter = true;
                }
            }
            // The card list ends up empty after a cleared first page with no items, or after a
            // null emission; either case shows the empty state.
            if (fragment.activityCards.isEmpty()) {
                fragment.showEmptyState(refresh);
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            try {
                if (fragment.activityAdapter != null) {
                    if (position == 0) {
                        fragment.mListView.setAdapter(fragment.activityAdapter);
                    } else {
                        fragment.activityAdapter.notifyDataSetChanged();
                    }
                }
                fragment.setBusy(false);
                // With one card or none, both list indicators are stopped and load-more is turned
                // off. Otherwise the helper gets the stored offset, page size 10 and the total.
                if (fragment.activityCards.size() > 1) {
                    XListViewHelper.updateRefreshState(fragment.mListView, addFooter, fragment.handler, fragment.offset, 10, fragment.listOffset);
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
