/*
 * Resolves a tapped search result row to its CityItem through CityEntry, passes it to the
 * activity's static selectCity and closes the search screen.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.ui.widget.citylist.adapter2.CityEntry;
import com.cn21.flow800.util.Logger;

class SearchResultClickListener implements AdapterView.OnItemClickListener{

    final CitySearchActivity activity;

    SearchResultClickListener(CitySearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        CityItem item = null;
        try{
            // Reads from mSearchResultListView's adapter and expects CityEntry rows.
            item = ((CityEntry) activity.mSearchResultListView.getAdapter().getItem(i)).getCityItem();
        } catch(Exception e){
            Logger.logException(e);
        }
        // If the lookup above failed, item is still null here; selectCity receives null and the
        // activity finishes anyway.
        CitySearchActivity.selectCity(activity, item);
        activity.finish();
    }
}
