/*
 * Adapts the auth library's result listener to the LoginHelper.LoginCallback that
 * LoginHelper.login passes in. Success with a model becomes a UserInfo2. A null model and
 * onCustomDeal both report -1 with the login-failure string, and a failure forwards the library's
 * code and message. When the callback is null, every event is dropped.
 */
package com.cn21.flow800.util;

import android.content.Context;

import cn.com.chinatelecom.account.lib.auth.AuthResultListener;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;

import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo2;

final class AuthListener implements AuthResultListener {

    final LoginHelper.LoginCallback callback;
    final Context context;

    AuthListener(LoginHelper.LoginCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(AuthResultModel authResultModel) {
        if (callback != null) {
            if (authResultModel != null) {
                UserInfo2 userInfo = new UserInfo2().getUserInfo(authResultModel);
                callback.onSuccess(userInfo);
            } else {
                callback.onFail(-1, context.getString(R.string.error_login_fail));
            }
        }
    }

    @Override
    public void onFail(AuthResultModel authResultModel) {
        int errorCode = authResultModel.result;
        String errorMsg = authResultModel.msg;
        // Code -7002 gets a fixed message in place of the library's message.
        if (errorCode == -7002) {
            errorMsg = "退出登录";
        }

        if (callback != null) {
            callback.onFail(errorCode, errorMsg);
        }
    }

    @Override
    public void onCustomDeal() {
        if (callback != null) {
            callback.onFail(-1, context.getString(R.string.error_login_fail));
        }
    }
}
