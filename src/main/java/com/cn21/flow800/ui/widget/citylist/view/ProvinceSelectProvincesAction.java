/*
 * Receives the province name list emitted by the loader and hands it to the activity for display.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import java.util.List;

import rx.functions.Action1;

class ProvinceSelectProvincesAction implements Action1{

    final ProvinceSelectActivity activity;

    ProvinceSelectProvincesAction(ProvinceSelectActivity activity){
        this.activity = activity;
    }

    public void call(Object obj){
        // The raw Action1 argument is cast to List without checking its elements.
        onProvincesLoaded((List)obj);
    }

    public void onProvincesLoaded(List<String> list){
        activity.showProvinces(list);
    }
}
