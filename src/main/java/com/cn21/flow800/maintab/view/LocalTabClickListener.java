/*
 * Tracks a "choose" event and asks the sort view's listener to load the default filter.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class LocalTabClickListener implements View.OnClickListener {
    final FlowHomeSortView sortView;

    LocalTabClickListener(FlowHomeSortView sortView) {
        this.sortView = sortView;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(sortView.context, "choose");
        sortView.listener.loadDefaultFilter();
    }
}
