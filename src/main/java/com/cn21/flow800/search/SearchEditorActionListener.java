/*
 * Runs a search when the keyboard action fires in the search box, using the box text with
 * surrounding spaces trimmed.
 */
package com.cn21.flow800.search;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = activity.mSearchView.getText().trim();
        activity.search(keyword);
        // Returning true marks the action as handled for every actionId.
        return true;
    }
}
