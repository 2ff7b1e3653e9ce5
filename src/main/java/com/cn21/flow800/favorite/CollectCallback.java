/*
 * Turns each outcome of the request into a toast, and calls helper.collectListener only on success
 * or on the codes marked as already collected. All message text lives on the shared
 * FavoriteHelper. A blank message is replaced by a default the first time it is needed, and that
 * default then stays. onNetWorkError overwrites collectErrorMsg, so later failures show the
 * network text because the field is no longer blank.
 */
package com.cn21.flow800.favorite;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.DateUtils;

/**
 * desc : 收藏请求回调
 */

class CollectCallback extends ResultCallback {

    /**
     * Shared with the helper that issued the request; its message fields are read here and may be
     * rewritten.
     */
    final FavoriteHelper helper;

    CollectCallback(FavoriteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(Object response) {
        // A response of any other type produces neither a toast nor a listener call.
        if (response instanceof ApiResponse3) {
            if (((ApiResponse3) response).isSuccessful()) {
                if (DateUtils.isBlank(helper.collectOKMsg)) {
                    helper.collectOKMsg = "收藏成功";
                }
                ToastHelper.show(helper.collectOKMsg);

                if (null != helper.collectListener) {
                    helper.collectListener.doSuccess();
                }
            } else {
                if (DateUtils.isBlank(helper.collectErrorMsg)) {
                    helper.collectErrorMsg = "收藏失败，请稍后再试";
                }
                ToastHelper.show(helper.collectErrorMsg);
            }
        }
    }

    @Override
    public void onServerError(String code, String message) {
        // Unlike the other paths, no default text is supplied here: the toast appears only when
        // collectExistMsg is set, while doExist runs regardless.
        if ("10024".equals(code) || "10027".equals(code) || "10065".equals(code)) { // 已经收藏
            if (!DateUtils.isBlank(helper.collectExistMsg)) {
                ToastHelper.show(helper.collectExistMsg);
            }
            if (null != helper.collectListener) {
                helper.collectListener.doExist();
            }
        } else {
            if (DateUtils.isBlank(helper.collectErrorMsg)) {
                helper.collectErrorMsg = "收藏失败，请稍后再试";
            }
            ToastHelper.show(helper.collectErrorMsg);
        }
    }

    @Override
    public void onNetWorkError(String code, String message) {
        helper.collectErrorMsg = "当前网络不可用，请稍候再试";
        ToastHelper.show(helper.collectErrorMsg);
    }
}
