package com.cn21.flow800.wxapi;

import com.cn21.flow800.util.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Receives the QQ result that BaseActivity.onActivityResult hands back to the QQ SDK, and logs it.
 */
public class QQAuthListener implements IUiListener {

    private static final String TAG = "QQAuthListener";

    @Override
    public void onComplete(Object response) {
        // These callbacks only log. A null response is logged as "null".
        Logger.logDebug(TAG, "complete: " + response);
    }

    @Override
    public void onError(UiError error) {
        // A null error is logged as "error: null".
        Logger.logDebug(TAG, "error: " + (error != null ? error.errorCode + " " + error.errorMessage : null));
    }

    @Override
    public void onCancel() {
        Logger.logDebug(TAG, "cancel");
    }
}
