/*
 * Closes the search screen: clicking the title bar's left icon finishes the SearchActivity that
 * owns this listener.
 */
package com.cn21.flow800.search;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
