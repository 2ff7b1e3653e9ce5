/*
 * Reload handler for the web screen. It reloads the page when a web view exists and hides the
 * blank view in either case.
 */
package com.cn21.flow800.ui;

import android.view.View;

class WebViewReloadClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewReloadClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null) {
            activity.webView.reload();
        }
        activity.showBlank(false);
    }
}
