/*
 * Extends the network ResultCallback with result toasts. After the base handling runs, a success
 * shows the default edit-success text, a server error shows the edit-error text, and a network
 * error shows the network-error text, each loaded from application resources. Subclasses that
 * override onSuccess without calling super skip the automatic toast and call the show methods
 * themselves.
 */
package com.cn21.flow800.user.repository;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

// 请求回调，附带结果提示
public class ApiCallback<T> extends ResultCallback<T> {
    // region 结果提示
    public void showSuccessMessage() {
        String successMsg = FLApplication.getInstance().getString(R.string.activity_user_edit_success_default_msg);
        ToastHelper.show(successMsg);
    }

    public void showErrorMessage() {
        String errorMsg = FLApplication.getInstance().getString(R.string.activity_user_edit_error_default_msg);
        ToastHelper.show(errorMsg);
    }

    public void showNetworkErrorMessage() {
        String errorMsg = FLApplication.getInstance().getString(R.string.error_network_default_msg);
        ToastHelper.show(errorMsg);
    }
    //endregion

    // region subscriber 方法覆盖
    @Override
    public void onSuccess(T result) {
        // super runs first, so the base handling happens before the toast.
        super.onSuccess(result);
        showSuccessMessage();
    }

    @Override
    public void onServerError(String code, String message) {
        super.onServerError(code, message);
        showErrorMessage();
    }

    @Override
    public void onNetWorkError(String code, String message) {
        super.onNetWorkError(code, message);
        showNetworkErrorMessage();
    }
    // endregion
}
