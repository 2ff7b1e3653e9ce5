/*
 * Back listener for the province selection screen: any click finishes the activity without storing
 * a choice.
 */
package com.cn21.flow800.ui;

import android.view.View;

class ProvincesBackClickListener implements View.OnClickListener {
    final ProvincesSelectionActivity activity;

    ProvincesBackClickListener(ProvincesSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
