/*
 * Opens the search result the user taps. The item is taken from the result list's adapter by
 * position and passed to SearchActivity.openItem, together with the activity's context and current
 * tab type.
 */
package com.cn21.flow800.search;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.search.result.SearchResultItem;

class ResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchActivity activity;

    ResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchResultItem item = (SearchResultItem) activity.mSearchResultXlistView.getAdapter().getItem(position);
        SearchActivity.openItem(activity.context, activity.tabType, item);
    }
}
