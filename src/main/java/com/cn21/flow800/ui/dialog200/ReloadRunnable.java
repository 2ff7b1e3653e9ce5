/*
 * WebShareDialog posts this through runOnUiThread for its refresh button; run asks the given
 * WebViewActivity to reload its page.
 */
package com.cn21.flow800.ui.dialog200;

import com.cn21.flow800.ui.WebViewActivity;

class ReloadRunnable implements Runnable {
    final WebShareDialog owner;
    final WebViewActivity activity;

    ReloadRunnable(WebShareDialog dialog, WebViewActivity activity) {
        owner = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadPage();
    }
}
