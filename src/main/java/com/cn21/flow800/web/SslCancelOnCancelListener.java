/*
 * Cancels the SSL error handler when the warning dialog is cancelled, so the page with the
 * certificate error is not loaded.
 */
package com.cn21.flow800.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelOnCancelListener implements android.content.DialogInterface.OnCancelListener {
    final FlowWebViewClient client;
    final SslErrorHandler handler;

    public void onCancel(DialogInterface dialog) {
        handler.cancel();
    }

    SslCancelOnCancelListener(FlowWebViewClient whis, SslErrorHandler sslerrorhandler) {
    	client = whis;
    	handler = sslerrorhandler;
    }
}
