/*
 * Receives the order-rights check result started by CheckStatusClickListener and reports it by
 * toast. It reads resources through the parent listener's context and keeps the user's phone
 * number in message. Every handler also passes the result on to ResultCallback's own handling.
 */
package com.cn21.flow800.ui.dialog2;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;

class StatusCallback extends ResultCallback {
    final CheckStatusClickListener parent;
    final String message;

    StatusCallback(CheckStatusClickListener parent, String message) {
        super();
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ApiResponse3) response);
    }

    public void handleResult(ApiResponse3 result) {
        super.onSuccess(result);
        // Error code 10000 shows a toast of the first resource text, the phone number and the
        // second resource text joined together. 10039 shows the server's message; any other code
        // shows nothing.
        if ("10000".equals(result.getError_code())) {
            ToastHelper.show(parent.context.getResources()
                    .getText(R.string.activity_report_reminder_msg2)
                    + message
                    + parent.context.getResources()
                    .getText(R.string.activity_report_reminder_msg3));
        } else if ("10039".equals(result.getError_code())) {
            ToastHelper.show(result.getError_msg());
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        // Only code 10039 gets a toast here, before the superclass handles every server error.
        if ("10039".equals(errorCode)) {
            ToastHelper.show(errorMsg);
        }
        super.onServerError(errorCode, errorMsg);
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        // Network failures always toast the no-network string before delegating.
        ToastHelper.show(parent.context.getResources().getString(
                R.string.error_nonetwork));
        super.onNetWorkError(errorCode, errorMsg);
    }
}
