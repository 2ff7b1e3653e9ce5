/*
 * Selects sort rule 1 on the sort view, shows it on the header, resets the list with it and tracks
 * the event.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class NewTabClickListener implements View.OnClickListener {
    final FlowHomeSortView sortView;

    NewTabClickListener(FlowHomeSortView sortView) {
        this.sortView = sortView;
    }

    @Override
    public void onClick(View v) {
        sortView.sortType = 1;//最新
        sortView.selectNewTab();
        sortView.header.selectSort(sortView.sortType);
        sortView.listener.resetWithSortRule(sortView.sortType);
        StatisticsHelper.trackEvent(sortView.context, "act_rank_newestact");
    }
}
