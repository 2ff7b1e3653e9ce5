/*
 * Posted task that enters the main screen unless the activity's adClicked flag is already set.
 */
package com.cn21.flow800.ui;

class WelcomeCheckRunnable implements Runnable {
    final WelcomeActivity.SplashAdListener worker;

    WelcomeCheckRunnable(WelcomeActivity.SplashAdListener worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        if (!worker.activity.adClicked) {
            worker.activity.enterMain();
        }
    }
}
