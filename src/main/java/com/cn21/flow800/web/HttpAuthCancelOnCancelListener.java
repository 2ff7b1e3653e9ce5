/*
 * Cancels the pending HTTP authentication request when the auth dialog is cancelled, so the
 * request is resolved even without a button press.
 */
package com.cn21.flow800.web;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelOnCancelListener implements android.content.DialogInterface.OnCancelListener
{
	final FlowWebViewClient client;
    final HttpAuthHandler handler;

    public void onCancel(DialogInterface dialog)
    {
        handler.cancel();
    }
    
    HttpAuthCancelOnCancelListener(FlowWebViewClient whis, HttpAuthHandler httpauthhandler)
    {
    	client = whis;
        handler = httpauthhandler;
    }
}
