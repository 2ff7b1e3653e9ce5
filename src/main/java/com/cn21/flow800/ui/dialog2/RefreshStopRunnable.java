/*
 * This second delayed step resets the list view held by the LoadStopRunnable that posted it.
 */
package com.cn21.flow800.ui.dialog2;

class RefreshStopRunnable implements Runnable {
    final LoadStopRunnable parent;
    RefreshStopRunnable(LoadStopRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.resetState();
    }
}
