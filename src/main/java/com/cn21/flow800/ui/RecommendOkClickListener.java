package com.cn21.flow800.ui;

import android.view.View;

/**
 * Both the "完成" text and the back button close the thank-you screen; no result is returned.
 */
class RecommendOkClickListener implements View.OnClickListener {
    final RecommendOKActivity activity;

    RecommendOkClickListener(RecommendOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Serves both views, so which one was clicked is not checked.
        activity.finish();
    }
}
