/*
 * Positive button of the HTTP auth dialog: reads the username and password typed into the dialog
 * and passes them to the handler to retry the request, then dismisses the dialog.
 */
package com.cn21.flow800.web;

import android.view.View;
import android.webkit.HttpAuthHandler;

import com.cn21.flow800.dialog.HttpAuthDialog;

class HttpAuthProceedListener implements android.view.View.OnClickListener
{
	final FlowWebViewClient client;
    final HttpAuthDialog dialog;
    final HttpAuthHandler handler;

    public void onClick(View v)
    {
        String username = dialog.getUsername();
        String password = dialog.getPassword();
        // Values are passed on as read; empty fields are not checked here.
        handler.proceed(username, password);
        dialog.dismiss();
    }
    
    HttpAuthProceedListener(FlowWebViewClient whis,HttpAuthDialog httpauthdialog, HttpAuthHandler httpauthhandler)
    {
    	client = whis;
        dialog = httpauthdialog;
        handler = httpauthhandler;
    }
}
