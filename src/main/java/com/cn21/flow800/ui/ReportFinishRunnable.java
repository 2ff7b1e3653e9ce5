/*
 * Posted after a successful report; it finishes the activity held by the callback that scheduled
 * it.
 */
package com.cn21.flow800.ui;

class ReportFinishRunnable implements Runnable {
    final ReportRequestCallback callback;

    ReportFinishRunnable(ReportRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
