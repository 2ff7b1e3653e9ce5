/*
 * Calls ActivityApi.getActivityInfo for one activity id on its own thread, ignoring any result and
 * logging any exception so that a failure stays inside this thread.
 */
package com.cn21.flow800.support;

import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.util.Logger;

class ActivityReportThread extends Thread {

    final MessageNotifier owner;
    final String activityId;

    ActivityReportThread(MessageNotifier owner, String activityId) {
        this.owner = owner;
        this.activityId = activityId;
    }

    @Override
    public void run() {
        try {
            ActivityApi.getInstance().getActivityInfo(activityId);
        } catch (Exception e) {
            Logger.logException(e);
        }
        super.run();
    }

};
