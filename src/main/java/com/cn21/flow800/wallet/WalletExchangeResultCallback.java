/*
 * Captures the exchange request's outcome into WalletExchangeActivity.response and, when the
 * request ends, asks the activity to show the result dialog. Server and network errors are turned
 * into a fresh response carrying the error code and message, so showExchangeResult can read
 * error_msg however the request finished.
 */
package com.cn21.flow800.wallet;

import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.callback.ResultCallback;

class WalletExchangeResultCallback extends ResultCallback {
    final WalletExchangeActivity activity;

    WalletExchangeResultCallback(WalletExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        onExchangeResult((ApiResponse2) data);
    }

    public void onExchangeResult(ApiResponse2 response) {
        // A null result is stored as-is, and showExchangeResult treats null as failure.
        activity.response = response;
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        super.onServerError(errorCode, errorMsg);
        // The base handling runs first. Then the error is wrapped in a new response so the result
        // dialog can show the server's message.
        activity.response = new ApiResponse2<>();
        activity.response.setError_code(errorCode);
        activity.response.setError_msg(errorMsg);
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        super.onNetWorkError(errorCode, errorMsg);
        // Same wrapping as for server errors, so a network failure also reaches the dialog with
        // its code and message.
        activity.response = new ApiResponse2<>();
        activity.response.setError_code(errorCode);
        activity.response.setError_msg(errorMsg);
    }

    @Override
    public void onEnd() {
        // Shows the result dialog from whatever response holds at this point.
        activity.showExchangeResult();
    }
}
