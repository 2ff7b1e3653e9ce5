/*
 * Base for tasks that build request callbacks. Their network, server and login-expired errors are
 * all routed into one shared callback, a DefaultPayCallback by default.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.view.BaseView;

public abstract class PaymentTask {
  protected BaseView view;
  protected ApiCallback callback;
  /**
   * DefaultPayCallback reads this to choose its error reaction. Each request call sets it, so it
   * reflects only the most recent request.
   */
  boolean retry = false;

  public PaymentTask() {
    callback = new DefaultPayCallback(this);
  }

  protected ApiCallback.ResultCallbackBuilder request(boolean retry) {
    this.retry = retry;
    return newCallbackBuilder();
  }

  private ApiCallback.ResultCallbackBuilder newCallbackBuilder() {
    return new ApiCallback.ResultCallbackBuilder<>()
        .setServerErrorListener(new ServerErrorDispatcher(this))
        .setNetworkErrorListener(new NetworkErrorRelay(this))
        .setLoginExpiredListener(new ServerErrorRelay(this));
  }

  public abstract void release();
}
