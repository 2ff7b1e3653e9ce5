/*
 * Opens the message center from the search bar's filter control, using the context held by that
 * bar.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class FilterClickListener implements View.OnClickListener {
    final HomeSearchBarView searchBar;

    FilterClickListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openMessageCenter(searchBar.context);
    }
}
