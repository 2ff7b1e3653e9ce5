/*
 * Click handler that records a "choose" statistics event against the sort bar's context, then
 * passes the same clicked view on to the sort bar's clickListener when one is set.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ChooseClickListener implements View.OnClickListener {

    final HomeSortbarView sortbarView;

    ChooseClickListener(HomeSortbarView sortbarView) {
        this.sortbarView = sortbarView;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(sortbarView.context, "choose");
        if (sortbarView.clickListener != null) {
            sortbarView.clickListener.onClick(v);
        }
    }
}
