/*
 * Applies the sort rule shown on the header's second sort tab to both sort bars and to the list.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class HeaderHotClickListener implements View.OnClickListener {
    final HomeSortHeader header;

    HeaderHotClickListener(HomeSortHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // The label decides the rule: "价格最低" gives 5 and "最热活动" gives 3, each with its own event.
        // Any other label keeps the previous sortIndex.
        if (header.sortHeaderHotText.getText().equals("价格最低")) {
            header.sortIndex = 5;
            StatisticsHelper.trackEvent(header.context,
                    "act_rank_lowestprice");
        } else if (header.sortHeaderHotText.getText().equals("最热活动")) {
            header.sortIndex = 3;
            StatisticsHelper.trackEvent(header.context,
                    "act_rank_hotestact");
        }
        header.selectHotSort();
        // The sort view gets the same index, so both sort bars show one choice before the list is
        // reset.
        header.sortView.selectTab(header.sortIndex);
        header.sortListener.resetWithSortRule(header.sortIndex);
    }
}
