/*
 * Marks the ad as handled and then enters main unless adClicked is set. Setting adHandled stops
 * WelcomeDelayRunnable from acting later.
 */
package com.cn21.flow800.ui;

class WelcomeTimeoutRunnable implements Runnable {
    final WelcomeActivity.SplashAdListener worker;

    WelcomeTimeoutRunnable(WelcomeActivity.SplashAdListener worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.activity.adHandled = true;
        if (!worker.activity.adClicked)
            worker.activity.enterMain();
    }
}
