/*
 * When the form-resubmission dialog is cancelled, sends the pending don't-resend message to the
 * WebView and clears both pending messages on the client, so a later button click sends nothing.
 */
package com.cn21.flow800.web;

import android.content.DialogInterface;

class DontResendCancelListener implements android.content.DialogInterface.OnCancelListener
{

    final FlowWebViewClient client;
    public void onCancel(DialogInterface dialog) {
        if (client.mDontResend != null)
        {
            client.mDontResend.sendToTarget();
            client.mDontResend = client.mResend = null;
        }
    }
    
    DontResendCancelListener(FlowWebViewClient client)
    {
    	this.client = client;
    }
}
