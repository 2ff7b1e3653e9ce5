/*
 * Closes the participated-activities list screen on any click, whatever the clicked view's id.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ParticipateAtyBackClickListener implements View.OnClickListener {
    final ParticipateAtyListActivity activity;

    ParticipateAtyBackClickListener(ParticipateAtyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
