/*
 * Passes the tapped CityItem from the activity's city list to the static selectCity and closes the
 * search screen, without tracking any statistics event.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;

class LocatedCityClickListener implements AdapterView.OnItemClickListener{

    final CitySearchActivity activity;

    LocatedCityClickListener(CitySearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        // Reads from cityListView's adapter, not from the adapterview argument. A non-CityItem
        // item throws here.
        CityItem item = (CityItem)activity.cityListView.getAdapter().getItem(i);
        CitySearchActivity.selectCity(activity, item);
        activity.finish();
    }
}
