/*
 * Handles the login result for the phone number this callback was created with. A UserInfo
 * response is passed with that phone to onLoginSuccess, and any other response gets a failure
 * toast.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class LoginCallback extends ResultCallback {

    private final LoginActivity activity;
    private final String phone;

    LoginCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object response) {
        // 登录成功
        if (response instanceof UserInfo) {
            activity.onLoginSuccess(phone, (UserInfo) response);
        } else {
            ToastHelper.show("登录失败，请稍后重试。");
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        // Server errors for which ApiResponse2.isNeedFeedback returns true get no dialog here.
        if (!ApiResponse2.isNeedFeedback(errorCode)) {
            activity.showErrorDialog(errorMsg);
        }
    }

    /**
     * Network errors always show their message in the error dialog.
     */
    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        activity.showErrorDialog(errorMsg);
    }

}
