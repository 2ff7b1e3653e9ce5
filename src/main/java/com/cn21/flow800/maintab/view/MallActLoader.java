/*
 * Produces the mall activity list for an RxJava Observable and emits it once to the subscriber.
 * With a server response, it takes the response items, drops non-activity entries and marks new
 * ones; for loadType 0 it also saves them locally. With no response and loadType 0, it reads the
 * saved list instead. hasLoaded records the source: false for server data, true for the local
 * copy.
 */
package com.cn21.flow800.maintab.view;

import java.util.List;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

import rx.Observable;
import rx.Subscriber;

class MallActLoader implements Observable.OnSubscribe {
    final TabMallActFragment fragment;
    final ActivityListResponse cacheRequest;
    final int loadType;

    MallActLoader(TabMallActFragment fragment, ActivityListResponse request, int loadType) {
        this.fragment = fragment;
        this.cacheRequest = request;
        this.loadType = loadType;
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast, so call works only when it is given a Subscriber of activity
        // lists.
        loadActivities((Subscriber<? super List<ActivityInfo>>) o);
    }

    public void loadActivities(Subscriber<? super List<ActivityInfo>> s) {
        // Stays null when there is no response and loadType is not 0, in which case the subscriber
        // receives null.
        List<ActivityInfo> items = null;
        try {
            if (cacheRequest != null) {
                items = cacheRequest.getItem();
                fragment.hasLoaded = false;
                fragment.removeNonActivityItems(items);
                RedDotHelper.markNewActivities(items);

                if (loadType == 0) {
                    Logger.logDebug("Home", "存储活动列表进数据库");
                    fragment.activityListPresenter.saveFilterItems(items);
                }

            } else if (loadType == 0) {
                Logger.logDebug("Home", "从数据库获取活动");
                //从本地缓存加载
                items = fragment.activityListPresenter.loadSavedFilterItems();
                Logger.logDebug("Home", "数据库长度：" + items.size());
                fragment.removeNonActivityItems(items);
                RedDotHelper.markNewActivities(items);
                fragment.hasLoaded = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // onNext always fires, even after an exception, possibly with null; onCompleted
            // follows it.
            s.onNext(items);
            s.onCompleted();
        }
    }
}
