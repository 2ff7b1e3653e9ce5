/*
 * Applies the sort rule shown on the sort view's hot tab and shows it on the header as well.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class HotTabClickListener implements View.OnClickListener {
    final FlowHomeSortView sortView;

    HotTabClickListener(FlowHomeSortView sortView) {
        this.sortView = sortView;
    }

    @Override
    public void onClick(View v) {
        // "价格最低" sets sortType 5 and "最热活动" sets 3, each with its own event; any other label keeps
        // the previous sortType.
        if (sortView.mSortHotTab.getText().equals("价格最低")) {
            sortView.sortType = 5;
            StatisticsHelper.trackEvent(sortView.context, "act_rank_lowestprice");
        } else if (sortView.mSortHotTab.getText().equals("最热活动")) {
            sortView.sortType = 3;
            StatisticsHelper.trackEvent(sortView.context, "act_rank_hotestact");
        }
        sortView.selectHotTab();
        sortView.header.selectSort(sortView.sortType);
        sortView.listener.resetWithSortRule(sortView.sortType);
    }
}
