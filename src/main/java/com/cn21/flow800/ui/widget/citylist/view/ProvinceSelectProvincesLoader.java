/*
 * Emits the province names from the city data singleton to the subscriber; the activity reference
 * is not read.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.ui.widget.citylist.db.CityDataManager;

class ProvinceSelectProvincesLoader implements Observable.OnSubscribe{

    final ProvinceSelectActivity activity;

    ProvinceSelectProvincesLoader(ProvinceSelectActivity activity){
        this.activity = activity;
    }

    public void call(Object obj){
        loadProvinces((Subscriber)obj);
    }

    public void loadProvinces(Subscriber<? super List<String>> subscriber){
        // Exactly one onNext is sent and onCompleted is never signalled; the list is fetched at
        // subscription time.
        subscriber.onNext(CityDataManager.getInstance().getProvinceNames());
    }
}
