/*
 * Handles the report submission response. A successful ApiResponse3 shows the success toast and
 * closes the screen one second later through the activity's main handler; an unsuccessful one or a
 * server error shows the failure text, and a network error shows the default network message.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class ReportRequestCallback extends ResultCallback {
    final ReportActivity activity;
    String failMessage;

    ReportRequestCallback(ReportActivity activity) {
        this.activity = activity;
        // The failure text is resolved once, when the callback is created.
        failMessage = activity.getString(R.string.activity_report_fail);
    }

    @Override
    public void onSuccess(Object obj) {
        // Results of any other type, including null, are dropped without a toast.
        if (obj instanceof ApiResponse3) {
            ApiResponse3 resp = (ApiResponse3) obj;
            if (resp.isSuccessful()) {
                ToastHelper.show(activity.getString(R.string.activity_report_success));
                activity.mainHandler.postDelayed(new ReportFinishRunnable(this), 1000);
            } else {
                ToastHelper.show(failMessage);
            }
        }
    }

    @Override
    public void onServerError(String status, String des) {
        ToastHelper.show(failMessage);
    }

    @Override
    public void onNetWorkError(String status, String des) {
        ToastHelper.show(activity.getResources().getString(R.string.error_network_default_msg));
    }
}
