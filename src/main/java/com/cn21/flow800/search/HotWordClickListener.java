/*
 * Starts a typed search from a hot-word cell: the word fills the search box, the stored parameters
 * become sort 1 with the group type as tab, and a statistics event named suffix plus index is
 * sent.
 */
package com.cn21.flow800.search;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.DateUtils;

class HotWordClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final String keyword;
    final int type;
    final String suffix;
    final int index;

    HotWordClickListener(SearchActivity activity, String keyword, int type, String suffix, int index) {
        this.activity = activity;
        this.keyword = keyword;
        this.type = type;
        this.suffix = suffix;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A blank word shows an error toast and skips both the search and the statistics event.
        if (DateUtils.isBlank(keyword)) {
            ToastHelper.show("出错了");
            return;
        }
        activity.mSearchView.setTextAndFocus(keyword, false);
        activity.mSearchView.clearFocus();
        // Must run before searchWithType, which is given the activity's keyword, sortType and
        // tabType fields that this call writes.
        activity.setSearchParams(keyword, 1, type);
        activity.searchWithType(activity.keyword, activity.sortType, activity.tabType);
        StatisticsHelper.trackEvent(activity.getApplicationContext(), suffix + index);
    }
}
