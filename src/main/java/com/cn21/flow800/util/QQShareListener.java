/*
 * Receives the result of a QQ share from the Tencent SDK and reports it. Each callback first
 * closes the ShareManager's loading dialog, then shows a toast whose message is looked up through
 * ShareManager's shared static context.
 */
package com.cn21.flow800.util;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQShareListener implements IUiListener {

    final ShareManager shareManager;

    QQShareListener(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

    @Override
    public void onError(UiError error) {
        shareManager.dismissLoading();
        // Failures also show the SDK's error text between two "#" marks.
        ToastHelper.show(ShareManager.context.getResources().getString(R.string.share_fail) + "#" + error.errorMessage + "#");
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
