package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

/**
 * Result of saving the referrer number: the outcome is toasted, and a saved number closes the
 * screen.
 */
class SubmitCallback extends ResultCallback {
    final RecommendPhoneActivity activity;

    SubmitCallback(RecommendPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Any other response type is ignored, so the screen stays open and no toast is shown.
        if (response instanceof ApiResponse3) {
            if (((ApiResponse3) response).isSuccessful()) {
                ToastHelper.show("保存成功");
                // The screen closes only after a successful save.
                activity.finish();
            } else {
                ToastHelper.show(activity.getString(R.string.error_server_default_msg));
            }
        }
    }

    @Override
    public void onServerError(String code, String message) {
        // Codes that need feedback get the feedback dialog instead of a toast.
        if (!ApiResponse2.isNeedFeedback(code)) {
            ToastHelper.show(message);
        }
    }

    @Override
    public void onNetWorkError(String code, String message) {
        // The network error's own message is not shown; a fixed default text is shown instead.
        ToastHelper.show(activity.getString(R.string.error_network_default_msg));
    }
}
