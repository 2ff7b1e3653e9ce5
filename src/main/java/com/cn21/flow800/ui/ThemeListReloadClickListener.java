/*
 * Reload handler on the theme list screen that asks the activity to load its data again, passing
 * true.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ThemeListReloadClickListener implements View.OnClickListener {
    final ThemelListActivity activity;

    ThemeListReloadClickListener(ThemelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData(true);
    }
}
