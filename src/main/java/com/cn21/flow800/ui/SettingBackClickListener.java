/*
 * Back handler for the settings screen; a click finishes the activity without recording any event.
 */
package com.cn21.flow800.ui;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
