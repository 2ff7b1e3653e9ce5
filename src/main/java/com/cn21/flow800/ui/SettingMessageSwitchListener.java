/*
 * Message notification switch in settings: each change records the set_msg event and stores the
 * new checked state through NotifyPrefs as the notify-shown flag.
 */
package com.cn21.flow800.ui;

import android.widget.CompoundButton;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.prefs.NotifyPrefs;

class SettingMessageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingMessageSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StatisticsHelper.trackEvent(activity, "set_msg");
        NotifyPrefs.setNotifyShown(activity,isChecked);
    }
}
