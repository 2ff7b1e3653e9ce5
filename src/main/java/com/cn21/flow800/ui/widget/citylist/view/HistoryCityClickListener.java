/*
 * Handles a tap on the history city grid. It records a statistics event, reads the tapped CityItem
 * from that grid's adapter, hands it to the activity's static selectCity and closes the search
 * screen.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

class HistoryCityClickListener implements AdapterView.OnItemClickListener{

    final CitySearchActivity activity;

    HistoryCityClickListener(CitySearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        StatisticsHelper.trackEvent(activity.context, "locate_historycity");
        // Reads from historyGridView rather than the adapterview argument, so the listener relies
        // on being attached to that grid. A non-CityItem item throws here.
        CityItem item = (CityItem)activity.historyGridView.getAdapter().getItem(i);
        CitySearchActivity.selectCity(activity, item);
        activity.finish();
    }
}
