/*
 * Forwards a tap on an activity list item to the adapter's action listener, passing the bound
 * activity's id. Nothing happens while no listener is set.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;

class ActivityItemClickListener implements View.OnClickListener {
    final ActivityInfoAdapter adapter;
    final ActivityInfo info;

    ActivityItemClickListener(ActivityInfoAdapter adapter, ActivityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up when the tap happens, not when this object is built.
        if (adapter.actionListener != null) {
            adapter.actionListener.onActionSelected(info.getActivity_id());
        }
    }
}
