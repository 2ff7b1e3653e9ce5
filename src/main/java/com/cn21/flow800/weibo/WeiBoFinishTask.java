/*
 * Closes the given activity and passes 0 for both transition resources, so it exits without an
 * animation.
 */
package com.cn21.flow800.weibo;

class WeiBoFinishTask implements Runnable {
    final WeiBoResponseActivity activity;

    WeiBoFinishTask(WeiBoResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
