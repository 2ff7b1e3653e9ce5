/*
 * Posted after a list load finishes, it stops the refresh and load-more states and clears the
 * status text. It then posts a reset of the same list 300ms later.
 */
package com.cn21.flow800.ui.dialog2;

import android.os.Handler;

import com.cn21.flow800.ui.view.XListView;

final class LoadStopRunnable implements Runnable {
    final XListView view;
    final Handler handler;

    LoadStopRunnable(XListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        view.stopRefresh();
        view.stopLoadMore();
        view.setStatusText("");
        handler.postDelayed(new RefreshStopRunnable(this), 300);
    }
}
