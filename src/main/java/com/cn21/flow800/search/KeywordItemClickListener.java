/*
 * Turns a tap on a keyword-match row into a search. It puts the tapped keyword into the search box
 * and runs a search on the activity for that keyword's type.
 */
package com.cn21.flow800.search;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.search.result.SearchKeyword;

class KeywordItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SearchActivity activity;

    KeywordItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's own adapter by position and cast to SearchKeyword.
        SearchKeyword item = (SearchKeyword) activity.mSearchKeywordMatchListView.getAdapter().getItem(position);
        String keyword = item.getTitle();
        activity.mSearchView.setTextAndFocus(keyword, false);

        // The keyword's type becomes the active tab. The search then takes keyword and sortType
        // from the activity's fields, not from the local variable, so it runs after
        // setSearchParams.
        activity.tabType = item.getType();
        activity.setSearchParams(keyword, 0, activity.tabType);
        activity.searchWithType(activity.keyword, activity.sortType, activity.tabType);

    }
}
