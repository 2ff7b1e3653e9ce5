/*
 * On a tap, marks the hot tab selected through the sort bar, logs the "act_rank_hotestact" event,
 * then reports sort code 3 to the sort bar's sortListener if one is set.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

/**
 * 封装最热Tab的点击事件Listener
 */
class HotTabClickListener2 implements View.OnClickListener {

    final HomeSortbarView sortbarView;

    HotTabClickListener2(HomeSortbarView sortbarView) {
        this.sortbarView = sortbarView;
    }

    @Override
    public void onClick(View v) {
        sortbarView.selectHotTab();
        StatisticsHelper.trackEvent(sortbarView.context, "act_rank_hotestact");
        if (sortbarView.sortListener != null) {
            sortbarView.sortListener.onSortSelected(3);
        }
    }
}
