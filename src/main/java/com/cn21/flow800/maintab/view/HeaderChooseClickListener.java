/*
 * Tracks a "choose" event and asks the header's sort listener to load the default filter.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class HeaderChooseClickListener implements View.OnClickListener {
    final HomeSortHeader header;

    HeaderChooseClickListener(HomeSortHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(header.context,
                "choose");
        header.sortListener.loadDefaultFilter();
    }
}
