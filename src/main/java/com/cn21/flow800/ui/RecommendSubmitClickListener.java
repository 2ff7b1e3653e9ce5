/*
 * A click opens the experience choice dialog through the activity's showExperienceDialog; nothing
 * is sent from here.
 */
package com.cn21.flow800.ui;

import android.view.View;

class RecommendSubmitClickListener implements View.OnClickListener {

    final RecommendActivity activity;

    RecommendSubmitClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExperienceDialog();
    }
}
