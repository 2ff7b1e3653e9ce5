/*
 * Produces the activity list for one load and emits it to its subscriber. When there is a network
 * response, the items come from it, and a first page is also saved through the presenter. Without
 * a response, a first page is read back from that saved copy instead. The loaded flag records
 * which source was used; ActivityListLoadAction and TabHomeNetworkReceiver both read it.
 */
package com.cn21.flow800.maintab.view;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class ActivityListSubscribe implements Observable.OnSubscribe<List<ActivityInfo>> {
    final TabHomeFragmentV22 fragment;
    final ActivityListResponse request;
    final int position;

    ActivityListSubscribe(TabHomeFragmentV22 fragment, ActivityListResponse request, int position) {
        this.fragment = fragment;
        this.request = request;
        this.position = position;
    }

    @Override
    public void call(Subscriber<? super List<ActivityInfo>> subscriber) {
        subscribeActivities(subscriber);
    }

    public void subscribeActivities(Subscriber<? super List<ActivityInfo>> subscriber) {
        List<ActivityInfo> items = null;
        try {
            if (request != null) {
                items = request.getItem();
                fragment.loaded = false;
                RedDotHelper.markNewActivities(items);
                if (position == 0) {
                    Logger.logDebug("Home", "存储活动列表进数据库");
                    fragment.homePresenter.saveFilterItems(items);
                }
            } else if (position == 0) {
                Logger.logDebug("Home", "从数据库获取活动");
                items = fragment.homePresenter.loadSavedFilterItems();
                Logger.logDebug("Home", "数据库长度：" + items.size());
                RedDotHelper.markNewActivities(items);
                fragment.loaded = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // onNext always fires, even after an error, so the list receives null and finishes
            // loading; onCompleted follows it.
            subscriber.onNext(items);
            subscriber.onCompleted();
        }
    }
}
