/*
 * Finishes LargeImageActivity when the attached close view is clicked.
 */
package com.cn21.flow800.ui;

import android.view.View;

class LargeImageCloseClickListener implements View.OnClickListener {

    final LargeImageActivity activity;

    LargeImageCloseClickListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
