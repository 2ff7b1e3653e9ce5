/*
 * Delivers one page of activity cards for a fixed tab position to the home fragment. On success it
 * passes the response with a false flag and then stops the list's load-more state. Server, network
 * and login-expired errors each run the superclass handler first. They then pass a null response
 * with a true flag for the same position.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.ActivityListResponse;

/**
 * 进一页的回调
 */
class PageLoadCallback extends ApiCallback {

    final HomePresenter owner;

    /**
     * The tab position this page belongs to; it is passed with every result, success or error.
     */
    final int position;

    PageLoadCallback(HomePresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result, String message) {
        onPageLoaded((ActivityListResponse) result, message);
    }

    public void onPageLoaded(ActivityListResponse result, String message) {
        owner.homeFragment.fetchActivityCard(result, false, position);
        // Only the success path calls stopLoadMore in this class; the error paths do not call it
        // themselves.
        owner.homeFragment.mListView.stopLoadMore();
    }

    @Override
    public void onServerError(String failureCode, String failureMessage) {
        super.onServerError(failureCode, failureMessage);
        owner.homeFragment.fetchActivityCard(null, true, position);
    }

    @Override
    public void onNetworkError(String failureCode, String failureMessage) {
        super.onNetworkError(failureCode, failureMessage);
        owner.homeFragment.fetchActivityCard(null, true, position);
    }

    @Override
    public void onLogionExpiredError(String failureCode, String failureMessage) {
        super.onLogionExpiredError(failureCode, failureMessage);
        owner.homeFragment.fetchActivityCard(null, true, position);
    }
}
