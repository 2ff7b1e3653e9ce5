/*
 * Back button handler on the theme list screen that hands off to the activity's own back-press
 * handling.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ThemeListBackClickListener implements View.OnClickListener {
    final ThemelListActivity activity;

    ThemeListBackClickListener(ThemelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
