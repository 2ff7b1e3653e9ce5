/*
 * On a tap, selects the new tab through the sort bar, logs the "act_rank_newestact" event, then
 * reports sort code 1 to the sort bar's sortListener if one is set.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

/**
 * 封装最新Tab的点击事件Listener
 */
class NewestTabClickListener implements View.OnClickListener {

    final HomeSortbarView sortbarView;

    NewestTabClickListener(HomeSortbarView sortbarView) {
        this.sortbarView = sortbarView;
    }

    @Override
    public void onClick(View v) {
        sortbarView.selectNewTab();
        StatisticsHelper.trackEvent(sortbarView.context, "act_rank_newestact");
        if (sortbarView.sortListener != null) {
            sortbarView.sortListener.onSortSelected(1);
        }
    }
}
