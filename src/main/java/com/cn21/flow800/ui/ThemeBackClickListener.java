/*
 * Back button handler on the theme screen that hands off to the activity's own back-press
 * handling.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    ThemeBackClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
