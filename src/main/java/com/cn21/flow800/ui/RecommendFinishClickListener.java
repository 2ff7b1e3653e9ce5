/*
 * Finishes the recommend screen on any click, without submitting the form.
 */
package com.cn21.flow800.ui;

import android.view.View;

class RecommendFinishClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendFinishClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
