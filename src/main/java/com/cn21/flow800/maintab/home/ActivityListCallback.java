/*
 * Carries the outcome of one activity-list request back to the presenter's view. Each outcome
 * calls view.applySortState with the offset fixed when the request was made, so the reply is
 * matched to the page that asked for it. When the loadMore flag is set, it then passes 10 to
 * setLocalTab.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

class ActivityListCallback extends ResultCallback {
    final ActivityListPresenter presenter;
    final int offset;
    /**
     * Holds the presenter's disableLoading argument, which is true only when onFilterReset finds
     * every filter back at its default.
     */
    final boolean loadMore;
    private boolean serverError = false;
    private boolean errorNetwork = false;

    ActivityListCallback(ActivityListPresenter presenter, int offset, boolean loadMore) {
        this.presenter = presenter;
        this.offset = offset;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(Object obj) {
        ActivityListResponse response = null;
        // A result of any other type leaves response null, so the view receives it the same way as
        // on the error paths.
        if (obj instanceof ActivityListResponse) {
            response = (ActivityListResponse) obj;
        }
        Logger.logDebug("Home", "返回正常，回调给V层处理");
        presenter.view.applySortState(response, serverError, offset);

        if (loadMore) {
            presenter.view.setLocalTab(10);
        }
    }

    @Override
    public void onServerError(String errorCode, String errorMsg) {
        serverError = true;
        Logger.logDebug("Home", "服务器故障，回调给V层处理");
        presenter.view.applySortState(null, serverError, offset);

        if (loadMore) {
            presenter.view.setLocalTab(10);
        }
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {
        errorNetwork = true;
        Logger.logDebug("Home", "网络故障，回调给V层处理");
        presenter.view.applySortState(null, serverError, offset);

        if (loadMore) {
            presenter.view.setLocalTab(10);
        }
    }
}
