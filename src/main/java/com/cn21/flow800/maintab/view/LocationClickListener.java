/*
 * Opens the city search screen using the context held by the search bar.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class LocationClickListener implements View.OnClickListener {
    final HomeSearchBarView searchBar;

    LocationClickListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openCitySearch(searchBar.context);
    }
}
