/*
 * When the participated-activities adapter reports a removal, sends the nick title and the stored
 * user phone through listRequest.queryActivity. ParticipateAtyRemoveCallback then updates the
 * list.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.adapter.ParticipateAtyAdapter;
import com.cn21.flow800.prefs.UserPrefs;

class ParticipateAtyAdapterListener implements ParticipateAtyAdapter.ActivityRemoveListener {
    final ParticipateAtyListActivity activity;

    ParticipateAtyAdapterListener(ParticipateAtyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(String nickTitle) {
        activity.listRequest.queryActivity(nickTitle,
                UserPrefs.getUserPhoneNumber(activity), new ParticipateAtyRemoveCallback(this));
    }
}
