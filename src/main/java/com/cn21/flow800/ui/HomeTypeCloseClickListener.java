/*
 * Finishes HomeTypeActivity when the attached close view is clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

class HomeTypeCloseClickListener implements View.OnClickListener {
    final HomeTypeActivity activity;

    HomeTypeCloseClickListener(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
