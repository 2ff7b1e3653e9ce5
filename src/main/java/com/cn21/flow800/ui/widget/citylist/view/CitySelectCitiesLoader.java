/*
 * Emits to a subscriber the cities of the province named in the activity's provinceName field,
 * read from the city data singleton.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.ui.widget.citylist.db.CityDataManager;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

class CitySelectCitiesLoader implements Observable.OnSubscribe{

    final CitySelectActivity activity;

    CitySelectCitiesLoader(CitySelectActivity activity){
        this.activity = activity;
    }

    public void call(Object obj){
        loadCities((Subscriber)obj);
    }

    public void loadCities(Subscriber<? super List<CityItem>> subscriber){
        // A single onNext is sent and onCompleted is never called. The value is read when
        // subscription happens, so provinceName must already be set by then.
        subscriber.onNext(CityDataManager.getInstance().getCitiesByProvince(activity.provinceName));
    }
}
