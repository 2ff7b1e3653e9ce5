/*
 * Handles the reply to a recommend submission. A successful ApiResponse3 opens the post-data
 * result screen with the recommend title and message, then finishes the recommend screen. An
 * unsuccessful one toasts the default server error text. Server errors either go to the activity's
 * send-error handling or toast the server's description, and network errors toast a default
 * network message.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;

class RecommendResultCallback extends ResultCallback {
    final RecommendActivity activity;
    String errorMessage;

    RecommendResultCallback(RecommendActivity activity) {
        this.activity = activity;
        // The default error text is resolved from resources once, when the callback is built.
        this.errorMessage = activity.getString(R.string.error_server_default_msg);
    }

    @Override
    public void onSuccess(Object t) {
        // Results of any other type are ignored and give no feedback.
        if (t instanceof ApiResponse3) {
            ApiResponse3 result = (ApiResponse3) t;

            if (result.isSuccessful()) {
                IntentRouter.openPostDataOk(activity, activity.getResources().getString(R.string.recommend_ok_title),
                        activity.getResources().getString(R.string.recommend_ok_message));
                activity.finish();
            } else {
                ToastHelper.show(errorMessage);
            }
        }
    }

    @Override
    public void onServerError(String errorType, String desc) {
        // Error types for which isNeedFeedback returns true produce no toast or dialog here.
        if (ApiResponse2.isNeedFeedback(errorType)) {
        } else {
            // Codes 10022 and 10040 go to the resend dialog, and other codes toast the server's
            // description.
            if ("10022".equals(errorType) || "10040".equals(errorType)) {
                activity.showSendError(desc);
            } else {
                ToastHelper.show(desc);
            }
        }
    }

    @Override
    public void onNetWorkError(String errorType, String desc) {
        ToastHelper.show(activity.getResources().getString(R.string.error_network_default_msg));
    }
}
