/*
 * Forwards a request's outcomes to an optional callback and drops itself from its model's tracked
 * list once the request completes or fails with a server or network error.
 */
package com.cn21.flow800.mall.model;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.callback.SubscriberCallback;

class BaseSubscriber extends SubscriberCallback {
  final BaseModel model;
  final ApiCallback callback;

  BaseSubscriber(BaseModel model, ApiCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override public void showServerError(String errorCode, String msg) {
    if (callback != null) {
      callback.onServerError(errorCode, msg);
    }

    model.subscriptions.remove(this);
  }

  @Override public void showNetworkError(String errorCode, String msg) {
    if (callback != null) {
      callback.onNetworkError(errorCode, msg);
    }

    model.subscriptions.remove(this);
  }

  /**
   * Unlike the two error handlers above, this handler does not remove the subscriber from the
   * model's list.
   */
  @Override public void showLoginExpired(String errorCode, String msg) {
    if(callback != null){
      callback.onLogionExpiredError(errorCode,msg);
    }
  }

  @Override public void onNext(Object o) {
    if (callback != null) {
      // Each item reaches onSuccess with a fixed message, and tracking ends only at onCompleted.
      callback.onSuccess(o, "获取成功");
    }
  }

  @Override public void onCompleted() {
    super.onCompleted();

    model.subscriptions.remove(this);
  }
}
