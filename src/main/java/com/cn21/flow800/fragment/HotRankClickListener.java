/*
 * Sort-tab handler that sets sortMode to 3, restarts paging, highlights the hot tab, clears all
 * type filters, posts a filter event and logs analytics.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class HotRankClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    HotRankClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.sortMode = 3;
        // pageIndex is reset before the event is posted, so the new sort loads from the first
        // page.
        this.fragment.pageIndex = 0;
        this.fragment.selectSortHot();
        this.fragment.filterTypeManager.reSetAllType();
        this.fragment.postFilterEvent();
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_rank_hotestact");
    }
}
