/*
 * Turns a tapped city row into a CitySelectedEvent posted on the default EventBus, then closes the
 * city selection screen.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.ui.widget.citylist.selection.CitySelectedEvent;
import com.cn21.flow800.util.Logger;

class CitySelectItemClickListener implements AdapterView.OnItemClickListener{

    final CitySelectActivity activity;

    CitySelectItemClickListener(CitySelectActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        try{
            // The adapter is expected to hold CityItem rows; any other item type throws here.
            CitySelectedEvent event = new CitySelectedEvent((CityItem)adapterview.getAdapter().getItem(i));
            EventBus.getDefault().post(event);
            activity.finish();
        } catch(Exception e){
            Logger.logException(e);
        }
    }
}
