/*
 * Reacts to each text change in the city search box. It switches between the home layout, the
 * result list and the no-result panel, runs the activity's search helper on the trimmed query, and
 * logs a search event. It reads and writes the activity's package-visible views, helper and
 * adapter directly.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.edit.EditViewCallback;

class CitySearchTextWatcher extends EditViewCallback{

    final CitySearchActivity activity;

    CitySearchTextWatcher(CitySearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextSet(String s){
        // Because of the trim, a query of only spaces counts as empty and brings back the home
        // layout.
        s = s.trim();
        // Hidden first so that an earlier empty result does not linger; it is shown again below
        // only when the filter finds nothing.
        activity.mSearchNoResultLayout.setVisibility(View.GONE);
        if(TextUtils.isEmpty(s)){
            activity.mCityHomeLayout.setVisibility(View.VISIBLE);
            activity.mSearchResultListView.setVisibility(View.GONE);
        } else{
            activity.mCityHomeLayout.setVisibility(View.GONE);
            activity.mSearchResultListView.setVisibility(View.VISIBLE);
            activity.searchHelper.filterCities(s);
            // Null and an empty list both count as no match, and in that case the result list is
            // left visible.
            if(activity.searchHelper.getSearchResults() == null || activity.searchHelper.getSearchResults().size() == 0){
                activity.mSearchNoResultLayout.setVisibility(View.VISIBLE);
            } else{
                activity.mSearchResultListView.setAdapter(activity.searchResultAdapter);
                activity.searchResultAdapter.updateData(activity.searchHelper.getSearchResults());
            }
        }
        // Tracked on every call, including empty queries.
        StatisticsHelper.trackEvent(activity.context, "locate_search");
    }
}
