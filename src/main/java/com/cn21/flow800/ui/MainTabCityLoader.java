/*
 * Observable source for the main tab's city. On subscribe it passes cityCode to
 * CityDataManager.getCityByName and emits whatever that returns as one item.
 */
package com.cn21.flow800.ui;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.ui.widget.citylist.db.CityDataManager;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.Logger;

class MainTabCityLoader implements Observable.OnSubscribe {
  final MainTabActivity activity;
  final String                       cityCode;

  MainTabCityLoader(MainTabActivity activity, String code) {
    this.activity = activity;
    this.cityCode = code;
  }

  @Override
  public void call(Object subscriber) {
    this.fetchCity((Subscriber) subscriber);
  }

  public void fetchCity(Subscriber<? super CityItem> subscriber) {
    try {
      subscriber.onNext(CityDataManager.getInstance()
          .getCityByName(this.cityCode));
    } catch (Exception e) {
      // A lookup failure is only logged, so in that case the subscriber receives neither an item
      // nor an error.
      Logger.logException(e);
    }
  }
}
