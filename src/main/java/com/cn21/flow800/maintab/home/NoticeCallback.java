/*
 * Feeds the result of the notice-bar request to the home fragment's title info. A successful
 * result is cast to NoticeInfo and passed on as it is. A server or network error passes null after
 * the ApiCallback superclass handler runs.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.NoticeInfo;

/**
 * 通知公告栏
 */
class NoticeCallback extends ApiCallback {

    final HomePresenter owner;

    NoticeCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result, String message) {
        showNotice((NoticeInfo) result, message);
    }

    public void showNotice(NoticeInfo result, String message) {
        // The message argument is ignored, and a null result is forwarded unchanged.
        owner.homeFragment.updateTitleInfo(result);
    }

    @Override
    public void onServerError(String failureCode, String failureMessage) {
        super.onServerError(failureCode, failureMessage);
        owner.homeFragment.updateTitleInfo(null);
    }

    @Override
    public void onNetworkError(String failureCode, String failureMessage) {
        super.onNetworkError(failureCode, failureMessage);
        owner.homeFragment.updateTitleInfo(null);
    }
}
