package com.cn21.flow800.ui;

import android.view.View;

/**
 * Closes the about screen when its back button is tapped.
 */
class AboutBackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes; no result is set for the screen that opened it.
        activity.finish();
    }
}
