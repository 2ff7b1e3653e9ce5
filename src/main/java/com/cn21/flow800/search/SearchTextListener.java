/*
 * Reacts to the search box. Non-empty text loads keyword matches and shows state 1, empty text
 * clears the matches and shows state 0, and focus changes swap the title bar's right-hand label.
 */
package com.cn21.flow800.search;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.ui.view.edit.EditViewCallback;

class SearchTextListener extends EditViewCallback {

    final SearchActivity activity;

    SearchTextListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text) {
        // Text is trimmed first, so whitespace-only input such as "  " takes the empty branch.
        String keyword = text.trim();
        if (!TextUtils.isEmpty(keyword)) {
            // While activity.searching is true, non-empty text neither loads matches nor changes
            // the shown state.
            if (!activity.searching) {
                activity.loadKeywordMatches(keyword);
                activity.showState(1);
            }
        } else {
            activity.keywordMatches.clear();
            activity.keywordMatchAdapter.setKeywords(activity.keywordMatches);
            activity.showState(0);
        }
    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // With focus the right label reads 搜索 ("search"); without focus it reads 取消
            // ("cancel").
            activity.mSearchTitleBar.setRightText("搜索");
        } else {
            activity.mSearchTitleBar.setRightText("取消");
        }
    }
}
