/*
 * Re-reads the launching intent's extras on the web detail activity each time the bound view is
 * tapped.
 */
package com.cn21.flow800.detail;

import android.view.View;

class WebDetailActionClickListener implements View.OnClickListener {

    final WebDetailActivity activity;

    WebDetailActionClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readIntentExtras();
    }
}
