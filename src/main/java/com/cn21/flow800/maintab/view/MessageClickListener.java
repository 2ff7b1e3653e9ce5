/*
 * Opens the message center using the context returned by the search bar's getContext().
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class MessageClickListener implements View.OnClickListener {
    final HomeSearchBarView searchBar;

    MessageClickListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openMessageCenter(searchBar.getContext());
    }
}
