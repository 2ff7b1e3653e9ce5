/*
 * Handles the title bar's right-hand text, whose label chooses the action: on 搜索 it searches the
 * trimmed text, falling back to the current hot word, and on 取消 it empties the search box.
 */
package com.cn21.flow800.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.stat.StatisticsHelper;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final TextView view;

    SearchButtonClickListener(SearchActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String tvString = view.getText().toString();
        if ("搜索".equals(tvString)) {
            String keyword = activity.mSearchView.getText().trim();
            if (TextUtils.isEmpty(keyword)) {
                // An empty or all-space box falls back to the hot word that showHotWords loaded as
                // the hint.
                keyword = activity.hotWord;
            }
            if (!TextUtils.isEmpty(keyword) && activity.mSearchView != null) {
                activity.mSearchView.setTextAndSelectEnd(keyword);
            }
            // A hot-word search reuses the tab chosen from its group name. For example, a group
            // named like tabTitles[1] sets tab type 5, which showResults maps to page 1. Any other
            // keyword resets sort and tab to 0.
            if (activity.hotWord != null && activity.hotWord.equals(keyword)) {
                activity.setSearchParams(keyword, activity.hotWordTab, activity.hotWordType);
                activity.searchWithType(activity.keyword, activity.sortType, activity.tabType);
            } else {
                activity.setSearchParams(keyword, 0, 0);
                activity.search(keyword);
            }
            StatisticsHelper.trackEvent(activity.context, "search_directsearch");
        } else if ("取消".equals(tvString)) {
            activity.mSearchView.setTextAndFocus("", true);
            StatisticsHelper.trackEvent(activity.context, "search_cancel_search");
        }
    }
}
