/*
 * Positive button of the form-resubmission dialog: sends the pending resend message so the WebView
 * resubmits the form, and clears both messages so none is sent twice. The dialog is always
 * dismissed.
 */
package com.cn21.flow800.web;

import android.view.View;

import com.cn21.flow800.dialog.ConfirmDialog;

class ResendConfirmListener implements android.view.View.OnClickListener
{

    final FlowWebViewClient client;
    final ConfirmDialog dialog;

    public void onClick(View v)
    {
        if (client.mResend != null)
        {
            client.mResend.sendToTarget();
            client.mDontResend = client.mResend = null;
        }
        dialog.dismiss();
    }
    
    ResendConfirmListener(FlowWebViewClient client, ConfirmDialog confirmdialog)
    {
    	this.client = client;
        dialog = confirmdialog;
    }
}
