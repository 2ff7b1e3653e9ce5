/*
 * Network callback for one activity-list request that routes success, server error and network
 * error into a single RxJava pipeline. ActivityListLoader and ActivityListAction share its
 * captured offset and its serverError flag.
 */
package com.cn21.flow800.fragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.callback.ResultCallback;

class ActivityListCallback extends ResultCallback {
    final TabHomeActsListFragment fragment;
    int offset;
    boolean serverError;

    ActivityListCallback(final TabHomeActsListFragment fragment) {
        this.serverError = false;
        this.fragment = fragment;
        // This snapshot is taken at construction, so later changes to fragment.offset do not alter
        // this request's first-page check.
        this.offset = fragment.offset;
    }

    @Override
    public void onSuccess(final Object o) {
        // Any payload that is not an ActivityListResponse is handled like a failure, and null is
        // published.
        ActivityListResponse response = null;
        if (o instanceof ActivityListResponse) {
            response = (ActivityListResponse) o;
        }
        this.publishResult(response);
    }

    @Override
    public void onServerError(final String code, final String message) {
        this.serverError = true;
        this.publishResult(null);
    }

    @Override
    public void onNetWorkError(final String code, final String message) {
        this.publishResult(null);
    }

    private void publishResult(final ActivityListResponse activityListResponse) {
        // The loader runs on the io scheduler and the merge action on the Android main thread,
        // because the merge touches views and the adapter.
        Observable.create(new ActivityListLoader(this, activityListResponse)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityListAction(this, activityListResponse));
    }
}
