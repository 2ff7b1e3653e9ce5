/*
 * Positive button of the SSL warning dialog: tells the handler to proceed, which loads the page
 * despite the certificate error, then dismisses the dialog.
 */
package com.cn21.flow800.web;

import android.view.View;
import android.webkit.SslErrorHandler;

import com.cn21.flow800.dialog.ConfirmDialog;

class SslProceedListener implements android.view.View.OnClickListener
{
	final FlowWebViewClient client;
    final SslErrorHandler handler;
    final ConfirmDialog dialog;

    public void onClick(View v)
    {
        handler.proceed();
        dialog.dismiss();
    }
    
    SslProceedListener(FlowWebViewClient whis, SslErrorHandler sslerrorhandler, ConfirmDialog confirmdialog)
    {
    	client = whis;
        handler = sslerrorhandler;
        dialog = confirmdialog;
    }
}
