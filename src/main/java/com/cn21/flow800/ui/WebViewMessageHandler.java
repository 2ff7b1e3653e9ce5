/*
 * Handles messages for the web view screen. One message code puts a loading text in the title bar,
 * and another stores the message object's text as the current URL.
 */
package com.cn21.flow800.ui;

import android.os.Handler;
import android.os.Message;

class WebViewMessageHandler extends Handler {
    final WebViewActivity activity;

    WebViewMessageHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3841) {
            activity.titleBar.titleText.setText("加载中...");
        } else if (msg.what == 3842) {
            // currentUrl is static, so it is shared by all WebViewActivity instances and is read
            // by the share dialog.
            WebViewActivity.currentUrl = msg.obj.toString();
        }
        super.handleMessage(msg);
    }

}
