/*
 * Forwards a click on a participated-activity row's control to the adapter's listener as onRemove
 * with that row's activity id. With no listener set, the click does nothing.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;

/**
 * 参与活动列表项点击监听
 *
 */
class ParticipateClickListener implements View.OnClickListener {

    final ActivityInfo activity;
    final ParticipateAtyAdapter adapter;

    ParticipateClickListener(ParticipateAtyAdapter adapter, ActivityInfo activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // 回调
            adapter.listener.onRemove(activity.getActivity_id());
        }
    }
}
