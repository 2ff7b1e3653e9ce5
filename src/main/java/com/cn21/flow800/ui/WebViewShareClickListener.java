/*
 * Click handler that passes the activity's web view to goBackOrFinish. It opens no share dialog.
 */
package com.cn21.flow800.ui;

import android.view.View;

class WebViewShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackOrFinish(activity.webView);
    }
}
