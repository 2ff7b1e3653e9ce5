/*
 * Posted task whose only action is to move the welcome activity on to the guide screen.
 */
package com.cn21.flow800.ui;

class WelcomeStartRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeStartRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.enterGuide();
    }
}
