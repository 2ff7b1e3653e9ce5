/*
 * Main-thread subscriber that merges one page of activity results into the list fragment's shared
 * state. It receives the list that ActivityListLoader emits and clears the old rows when the
 * request was for the first page. It then appends the new items and copies the paging cursor,
 * total count and notice text from the response. Last, it refreshes the adapter, the loading view
 * and the pull-to-refresh state.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import rx.functions.Action1;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.util.Logger;

class ActivityListAction implements Action1 {
    final ActivityListCallback owner;
    final ActivityListResponse result;

    ActivityListAction(final ActivityListCallback owner, final ActivityListResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void call(final Object o) {
        this.updateList((List) o);
    }

    public void updateList(final List<ActivityInfo> list) {
        boolean hasData = false;
        try {
            // The offset captured when the request began decides replacement: zero means a fresh
            // first page, so old rows are dropped before appending, while a nonzero offset only
            // appends.
            if (this.owner.offset == 0) {
                this.owner.fragment.activities.clear();
            }
            if (list != null) {
                this.owner.fragment.activities.addAll(list);
                if (this.result != null) {
                    this.owner.fragment.offset = this.result.getNext_offset();
                    this.owner.fragment.listPosition = this.result.getTotal_count();
                    this.owner.fragment.updateTopMsg(this.result.getActivity_notice_desc());
                }
                // hasData is set only when a list arrived and the loader did not mark the fragment
                // as loaded; it is later handed to the refresh helper.
                if (!this.owner.fragment.loaded) {
                    hasData = true;
                }
            }
            // An empty list, whether from a failure or an empty first page, shows the empty state,
            // and the server-error flag selects which one.
            if (this.owner.fragment.activities.isEmpty()) {
                this.owner.fragment.showEmptyState(this.owner.serverError);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        } finally {
            // This runs even after an exception above, so the adapter, loading view and refresh
            // footer are updated on every outcome.
            try {
                if (this.owner.fragment.adapter != null) {
                    this.owner.fragment.adapter.setListViewHeight(this.owner.fragment.listView.getHeight());
                    this.owner.fragment.adapter.notifyDataSetChanged();
                }
                this.owner.fragment.showLoadingView(false);
                XListViewHelper.updateRefreshState(this.owner.fragment.listView, hasData, this.owner.fragment.handler, this.owner.fragment.offset, 10, this.owner.fragment.listPosition);
            } catch (Exception ex2) {
                Logger.logException(ex2);
            }
        }
    }
}
