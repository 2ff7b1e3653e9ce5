/*
 * Shows the operator popup of the search bar and tracks an event for the tap.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class OperatorClickListener implements View.OnClickListener {
    final HomeSearchBarView searchBar;

    OperatorClickListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.showOperatorPopup();
        StatisticsHelper.trackEvent(searchBar.context,
                "act_operator");
    }
}
