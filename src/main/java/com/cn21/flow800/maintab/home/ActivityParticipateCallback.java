/*
 * Handles a successful activity-participation response. It logs the returned activity id and asks
 * the owning presenter's home fragment to move that activity into its joined list.
 */
package com.cn21.flow800.maintab.home;

import android.util.Log;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.ActivityRef;

/**
 * 参与流量活动回调
 */
class ActivityParticipateCallback extends ApiCallback.ResultListener<ActivityRef> {

    final HomePresenter owner;

    ActivityParticipateCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ActivityRef data, String message) {
        Log.d("ParticipateAty", "id:" + data.getActivity_id());
        owner.homeFragment.moveActivityToJoined(data.getActivity_id());
    }
}
