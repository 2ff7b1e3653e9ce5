/*
 * Handles the Tencent SDK's result for a Qzone share the same way as the QQ listener. Each
 * callback closes ShareManager's loading dialog, then shows a toast with a string resolved through
 * ShareManager's static context.
 */
package com.cn21.flow800.util;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QzoneShareListener implements IUiListener {

    final ShareManager shareManager;

    QzoneShareListener(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

    @Override
    public void onError(UiError error) {
        shareManager.dismissLoading();
        // Unlike the QQ listener, the failure toast leaves out the SDK error message.
        ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_fail));
    }

    @Override
    public void onComplete(Object response) {
        shareManager.dismissLoading();
        ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_succeed));
    }

    @Override
    public void onCancel() {
        shareManager.dismissLoading();
        ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_cancel));
    }

}
