/*
 * Connects a progress dialog's cancel event to its TaskSubscriber: cancelling the dialog calls
 * cancel, which unsubscribes from the running request.
 */
package com.cn21.flow800.net.subscriber;

import android.content.DialogInterface;

/**
 * 进度框取消时取消订阅
 */
class CancelListener implements DialogInterface.OnCancelListener {
    final TaskSubscriber subscriber;

    CancelListener(TaskSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        subscriber.cancel();
    }
}
