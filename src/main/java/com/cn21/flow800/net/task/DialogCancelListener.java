/*
 * Turns a dialog's cancel event into cancelRequest on the DialogRequestTask, which cancels the
 * task with interruption allowed.
 */
package com.cn21.flow800.net.task;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
    final DialogRequestTask task;

    DialogCancelListener(DialogRequestTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelRequest();
    }
}
