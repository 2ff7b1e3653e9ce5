/*
 * Handles the reply to an evaluation submission. On success it shows a toast, broadcasts an
 * EvaluationSubmittedEvent and closes the activity. On failure it shows a message and, except for
 * the already-evaluated code, leaves the screen open for another try.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.common.EvaluationSubmittedEvent;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import org.greenrobot.eventbus.EventBus;

class EvaluationCallback extends ResultCallback {
    final EvaluationActivity activity;

    EvaluationCallback(final EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object result) {
        // The cast assumes the request was made for an ApiResponse3; any other result type throws
        // ClassCastException here.
        handleResult((ApiResponse3) result);
    }

    public void handleResult(final ApiResponse3 response) {
        // A null response counts as failure, the same as an unsuccessful one, and the activity
        // stays open.
        if (response == null || !response.isSuccessful()) {
            ToastHelper.show(activity.getString(R.string.activities_act_evaluation_fail));
        } else {
            ToastHelper.show(activity.getString(R.string.activities_act_evaluation_success));
            // The event is posted before finish, so subscribers hear of the new evaluation as this
            // screen closes.
            EventBus.getDefault().post(new EvaluationSubmittedEvent());
            activity.finish();
        }
    }

    /**
     * Calling equals on the literal keeps a null errorCode from throwing; such a code falls to the
     * generic failure toast.
     */
    @Override
    public void onServerError(final String errorCode, final String errorMsg) {
        // 10061: this activity has already been evaluated
        if ("10061".equals(errorCode)) {
            ToastHelper.show(activity.getString(R.string.activities_act_evaluation_already_evaluate));
            activity.finish();
        } else {
            ToastHelper.show(activity.getString(R.string.activities_act_evaluation_fail));
        }
    }

    @Override
    public void onNetWorkError(final String errorCode, final String errorMsg) {
        // Both code and message are ignored: every network failure shows the same default text and
        // the screen stays open.
        ToastHelper.show(activity.getString(R.string.error_network_default_msg));
    }
}
