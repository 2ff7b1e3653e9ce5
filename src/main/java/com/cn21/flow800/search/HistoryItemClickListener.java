/*
 * Reruns a past search when a history row is tapped: the row's text goes into the search box and
 * is passed to SearchActivity.search, which keeps the sort and tab values last stored by
 * setSearchParams.
 */
package com.cn21.flow800.search;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = (String) activity.mSearchHistoryListView.getAdapter().getItem(position);
        activity.mSearchView.setTextAndFocus(keyword, false);
        activity.search(keyword);
    }
}
