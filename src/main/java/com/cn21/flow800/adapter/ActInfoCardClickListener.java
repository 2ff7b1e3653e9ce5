/*
 * Click handler for an activity card's close control: when the card adapter has a listener set, it
 * passes the bound activity's id to that listener's onClose, and otherwise the click does nothing.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;

class ActInfoCardClickListener implements View.OnClickListener {
    final ActInfoCardAdapter cardAdapter;
    final ActivityInfo activity;

    ActInfoCardClickListener(ActInfoCardAdapter adapter, ActivityInfo activity) {
        this.cardAdapter = adapter;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (cardAdapter.listener != null) {
            cardAdapter.listener.onClose(activity.getActivity_id());
        }
    }
}
