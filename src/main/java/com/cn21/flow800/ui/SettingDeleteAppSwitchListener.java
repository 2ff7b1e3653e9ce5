package com.cn21.flow800.ui;

import android.widget.CompoundButton;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.util.Logger;

/**
 * Persists the settings switch for automatic deletion: each change records set_deleteapp and saves
 * the checked state under INSTALLED_DELETE_AUTO in encoded preferences keyed by AppConfig.secret.
 */
class SettingDeleteAppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingDeleteAppSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            StatisticsHelper.trackEvent(activity, "set_deleteapp");
            EncodedPrefs.saveValue(activity, AppConfig.secret,
                    "INSTALLED_DELETE_AUTO", isChecked);
        } catch (Exception e) {
            // A failure in tracking or saving is only logged; the switch keeps its new position
            // even if nothing was stored.
            Logger.logException(e);
        }
    }
}
