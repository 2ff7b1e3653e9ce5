/*
 * Receives the city list emitted by the loader and passes it to the activity for display.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import java.util.List;

import rx.functions.Action1;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;

class CitySelectCitiesAction implements Action1{

    final CitySelectActivity activity;

    CitySelectCitiesAction(CitySelectActivity activity){
        this.activity = activity;
    }

    public void call(Object obj){
        // The raw Action1 hands over an Object, which is cast to a List without checking its
        // element type.
        onCitiesLoaded((List)obj);
    }

    public void onCitiesLoaded(List<CityItem> list){
        activity.showCities(list);
    }
}
