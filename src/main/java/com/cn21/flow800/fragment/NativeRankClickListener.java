/*
 * Sort-tab handler that sets sortMode to 4, restarts paging, highlights the local tab, clears all
 * type filters, posts a filter event and logs analytics.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class NativeRankClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    NativeRankClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.sortMode = 4;
        // pageIndex is reset before the event is posted, so the new sort loads from the first
        // page.
        this.fragment.pageIndex = 0;
        this.fragment.selectSortLocal();
        this.fragment.filterTypeManager.reSetAllType();
        this.fragment.postFilterEvent();
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_rank_nativeact");
    }
}
