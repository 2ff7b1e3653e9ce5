/*
 * Close button handler on the web view screen that finishes the activity directly, without going
 * back through page history.
 */
package com.cn21.flow800.ui;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
