/*
 * Handles the SMS code request. Success only shows a long toast, and both kinds of error cancel
 * the countdown that LoginClickListener started before sending the request.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class LoginSmsCallback extends ResultCallback {

    private final LoginActivity activity;

    LoginSmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ToastHelper.showLong("验证码已发送");
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        activity.cancelCountDown();
        // The error dialog is skipped when ApiResponse2.isNeedFeedback returns true, while network
        // errors always show it.
        if (!ApiResponse2.isNeedFeedback(errorCode)) {
            activity.showErrorDialog(errorMsg);
        }
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        activity.cancelCountDown();
        activity.showErrorDialog(errorMsg);
    }

}
