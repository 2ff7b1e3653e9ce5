/*
 * Runs an Rx request on the io scheduler, delivers its results on the Android main thread, and
 * tracks each live subscriber so unsubscribeAll can cancel pending requests.
 */
package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseModel {
  List<Subscriber> subscriptions = new ArrayList<>();

  protected void executeRequest(Observable observable, ApiCallback callback) {
    Subscriber subscriber = new BaseSubscriber(this, callback);
    observable.subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
    // Subscribers remove themselves from this list on completion or on a server or network error.
    subscriptions.add(subscriber);
  }

  public void unsubscribeAll() {
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    subscriptions.clear();
  }
}
