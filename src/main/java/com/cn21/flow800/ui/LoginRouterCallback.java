/*
 * Handles the login reply for the router activity. A UserInfo reply shows a success toast, stores
 * the user under a phone number, and opens the activity's routerClass with intentParams when one
 * is set. A reply of any other type shows a failure toast. Every outcome, including a server or
 * network error, finishes the activity, so the router screen never stays open after the reply.
 */
package com.cn21.flow800.ui;

import android.text.TextUtils;

import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class LoginRouterCallback extends ResultCallback {
  final LoginRouterActivity activity;
  final String                       phoneNumber;

  LoginRouterCallback(LoginRouterActivity activity, String number) {
    this.activity = activity;
    this.phoneNumber = number;
  }

  @Override
  public void onSuccess(Object data) {
    try {
      if (data instanceof UserInfo) {
        ToastHelper.show(this.activity.context
            .getString(R.string.error_login_success));
        UserInfo userInfo = (UserInfo) data;
        // An empty or null phoneNumber falls back to the phone id from the reply: a null number
        // with phone id 123 stores 123, while a passed number 456 wins over the id.
        String number = (TextUtils.isEmpty(this.phoneNumber) ? userInfo.getPhone_id() : this.phoneNumber);
        userInfo.setPhone_number(number);

        LoginRouterActivity.saveUserInfo(this.activity, number, userInfo);

        if (this.activity.routerClass != null) {
          IntentRouter.startActivityWithExtras(this.activity.context, this.activity.routerClass, this.activity.intentParams);
        }
      } else {
        ToastHelper.show(this.activity.getString(R.string.error_login_fail));
      }
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      // This runs in finally, so the activity closes even when saving or routing throws.
      this.activity.finish();
    }
  }

  @Override
  public void onServerError(String code, String alert) {
    ToastHelper.show(this.activity.getString(R.string.error_login_fail));
    this.activity.finish();
  }

  @Override
  public void onNetWorkError(String code, String alert) {
    ToastHelper.show(this.activity.getString(R.string.error_network_default_msg));
    this.activity.finish();
  }
}
