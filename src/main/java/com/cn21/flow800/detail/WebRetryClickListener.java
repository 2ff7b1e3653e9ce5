/*
 * Follows the same reload path as the reload listener, but afterwards hides the blank view with
 * showBlank(false); that call runs even when webView is null.
 */
package com.cn21.flow800.detail;

import android.view.View;

class WebRetryClickListener implements View.OnClickListener {

    final WebDetailActivity activity;

    WebRetryClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null) {
            activity.webView.reload();
            activity.setupTitleBarActions();
        }
        activity.showBlank(false);
    }
}
