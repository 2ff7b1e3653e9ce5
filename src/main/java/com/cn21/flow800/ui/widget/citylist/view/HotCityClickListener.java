/*
 * Handles a tap on the hot city grid. It records a statistics event, passes the tapped CityItem to
 * the activity's static selectCity and closes the search screen.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

class HotCityClickListener implements AdapterView.OnItemClickListener{

    final CitySearchActivity activity;

    HotCityClickListener(CitySearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        StatisticsHelper.trackEvent(activity.context, "locate_hotcity");
        // The position i is used to index hotGridView's adapter directly, so this listener must be
        // attached to that grid.
        CityItem item = (CityItem)activity.hotGridView.getAdapter().getItem(i);
        CitySearchActivity.selectCity(activity, item);
        activity.finish();
    }
}
