/*
 * Tracks a search event and starts SearchActivity using the context held by the search bar.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.search.SearchActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class SearchClickListener implements View.OnClickListener {
    final HomeSearchBarView searchBar;

    SearchClickListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(searchBar.context,
                "act_search");
        IntentRouter.startActivity(searchBar.context,
                SearchActivity.class);
    }
}
