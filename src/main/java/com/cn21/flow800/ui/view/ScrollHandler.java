/*
 * Polls a scroll view's vertical offset. While the offset keeps changing, the handler re-sends
 * itself every 5 ms. Each message reports the current offset to the scroll listener, so polling
 * stops once two reads match.
 */
package com.cn21.flow800.ui.view;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final CustomScrollView scrollView;

    ScrollHandler(CustomScrollView customScrollview) {
        scrollView = customScrollview;
    }

    @Override
    public void handleMessage(Message msg) {
        int scrollY = scrollView.getScrollY();

        if (scrollView.scrollY != scrollY) {
            scrollView.scrollY = scrollY;
            scrollView.handler.sendMessageDelayed(scrollView.handler.obtainMessage(), 5);
        }

        if (null != scrollView.scrollListener) {
            scrollView.scrollListener.onScrollPosition(scrollY);
        }
    }
}
