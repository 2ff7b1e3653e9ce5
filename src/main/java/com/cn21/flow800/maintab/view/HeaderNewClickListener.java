/*
 * Selects sort rule 1 from the header, shows it on the sort view as well, resets the list with it
 * and tracks the event.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class HeaderNewClickListener implements View.OnClickListener {
    final HomeSortHeader header;

    HeaderNewClickListener(HomeSortHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.sortIndex = 1;//最新
        header.selectNewSort();
        header.sortView.selectTab(header.sortIndex);
        header.sortListener.resetWithSortRule(header.sortIndex);
        StatisticsHelper.trackEvent(header.context,
                "act_rank_newestact");
    }
}
