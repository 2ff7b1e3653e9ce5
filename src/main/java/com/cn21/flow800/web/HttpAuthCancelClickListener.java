/*
 * Negative button of the HTTP auth dialog: cancels the pending authentication request on the
 * handler, then dismisses the dialog.
 */
package com.cn21.flow800.web;

import android.view.View;
import android.webkit.HttpAuthHandler;

import com.cn21.flow800.dialog.HttpAuthDialog;

class HttpAuthCancelClickListener implements android.view.View.OnClickListener
{
	final FlowWebViewClient client;
    final HttpAuthHandler handler;
    final HttpAuthDialog dialog;

    public void onClick(View v)
    {
        handler.cancel();
        dialog.dismiss();
    }
    
    HttpAuthCancelClickListener(FlowWebViewClient clienter, HttpAuthHandler handler, HttpAuthDialog dialog)
    {
    	client = clienter;

        this.handler = handler;
        this.dialog = dialog;
    }
}
