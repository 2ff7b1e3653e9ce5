/*
 * Click handler that only starts cache clearing through the activity's clearCache method.
 */
package com.cn21.flow800.ui;

import android.view.View;

class SettingSimpleClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSimpleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearCache();
    }
}
