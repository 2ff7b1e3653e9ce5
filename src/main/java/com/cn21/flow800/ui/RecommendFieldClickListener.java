/*
 * Any click on the view this listener is attached to submits the recommend form through the
 * activity's submit method.
 */
package com.cn21.flow800.ui;

import android.view.View;

class RecommendFieldClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendFieldClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
