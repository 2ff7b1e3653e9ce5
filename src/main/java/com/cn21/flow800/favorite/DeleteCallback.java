/*
 * Turns each outcome of a removal request into a toast and optional listener calls. Success shows
 * deleteOKMsg and calls doSuccess. Codes 10025, 10028 and 10066 all end in doNotExist. Any other
 * server failure shows deleteErrorMsg. Defaults are written into blank FavoriteHelper fields on
 * first use, and onNetWorkError overwrites deleteErrorMsg, so later failures reuse the network
 * text.
 */
package com.cn21.flow800.favorite;

import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.DateUtils;

/**
 * desc : 取消收藏请求回调
 */

class DeleteCallback extends ResultCallback {

    /**
     * Shared helper whose delete message fields and listener are read here and may be rewritten by
     * these callbacks.
     */
    final FavoriteHelper helper;

    DeleteCallback(FavoriteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not an ApiResponse3 is dropped without any toast.
        if (response instanceof ApiResponse3) {
            if (((ApiResponse3) response).isSuccessful()) {
                if (DateUtils.isBlank(helper.deleteOKMsg)) {
                    helper.deleteOKMsg = "删除收藏成功";
                }
                ToastHelper.show(helper.deleteOKMsg);

                if (null != helper.deleteListener) {
                    helper.deleteListener.doSuccess();
                }
            } else {
                // The default is stored on the helper, so every later failure shows the same text
                // without rebuilding it.
                if (DateUtils.isBlank(helper.deleteErrorMsg)) {
                    helper.deleteErrorMsg = "删除收藏失败，请稍后再试";
                }
                ToastHelper.show(helper.deleteErrorMsg);
            }
        }
    }

    @Override
    public void onServerError(String code, String message) {
        if ("10025".equals(code) || "10028".equals(code)) { // 没有收藏过
            if (!DateUtils.isBlank(helper.deleteNotExistMsg)) {
                ToastHelper.show(helper.deleteNotExistMsg);
            }
            if (null != helper.deleteListener) {
                helper.deleteListener.doNotExist();
            }
        } else if ("10066".equals(code)) {
            if (!DateUtils.isBlank(helper.deleteNotExistMsg)) {
                ToastHelper.show("取消收藏成功");
            }
            if (null != helper.deleteListener) {
                helper.deleteListener.doNotExist();
            }
        } else {
            if (DateUtils.isBlank(helper.deleteErrorMsg)) {
                helper.deleteErrorMsg = "删除收藏失败，请稍后再试";
            }
            ToastHelper.show(helper.deleteErrorMsg);
        }
    }

    @Override
    public void onNetWorkError(String code, String message) {
        helper.deleteErrorMsg = "当前网络不可用，请稍后再试";
        ToastHelper.show(helper.deleteErrorMsg);
    }
}
