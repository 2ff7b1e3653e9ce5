/*
 * Negative button of the form-resubmission dialog: sends the pending don't-resend message and
 * clears both pending messages, so no later callback sends one. The dialog is dismissed in every
 * case.
 */
package com.cn21.flow800.web;

import android.view.View;

import com.cn21.flow800.dialog.ConfirmDialog;

class ResendCancelClickListener implements android.view.View.OnClickListener
{

	final FlowWebViewClient client;
    final ConfirmDialog dialog;

    public void onClick(View v)
    {
        if ((client.mDontResend) != null)
        {
        	client.mDontResend.sendToTarget();
        	client.mDontResend = client.mResend = null;
        }
        dialog.dismiss();
    }
    
    ResendCancelClickListener(FlowWebViewClient whis, ConfirmDialog confirmdialog)
    {
    	client = whis;
        dialog = confirmdialog;
    }
}
