/*
 * Reload handler on the theme screen that asks the activity to load its themes again, passing
 * true.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ThemeReloadClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    ThemeReloadClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadThemes(true);
    }
}
