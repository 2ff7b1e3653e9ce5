/*
 * Forwards a tap on an activity's detail view to the adapter's action listener, passing the bound
 * activity's id. Nothing happens while no listener is set.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;

class ActivityDetailClickListener implements View.OnClickListener {
    final ActivityInfoAdapter adapter;
    final ActivityInfo info;

    ActivityDetailClickListener(ActivityInfoAdapter adapter, ActivityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the tap.
        if (adapter.actionListener != null) {
            adapter.actionListener.onActionSelected(info.getActivity_id());
        }
    }
}
