/*
 * Reload handler on the square screen that asks the activity to load its activities again, passing
 * true.
 */
package com.cn21.flow800.ui;

import android.view.View;

class SquareReloadClickListener implements View.OnClickListener {
    final SquareActivity activity;

    SquareReloadClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadActivities(true);
    }
}
