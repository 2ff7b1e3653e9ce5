/*
 * Unless adHandled is set, this marks adClicked and enters main. The flag keeps the check and
 * timeout tasks from entering main again.
 */
package com.cn21.flow800.ui;

class WelcomeDelayRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeDelayRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.adHandled) {
            activity.adClicked = true;
            activity.enterMain();
        }
    }
}
