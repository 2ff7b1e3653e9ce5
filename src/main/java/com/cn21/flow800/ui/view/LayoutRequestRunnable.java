/*
 * Requests layout of a horizontal list when run, so the request can be deferred as a Runnable.
 */
package com.cn21.flow800.ui.view;

class LayoutRequestRunnable implements Runnable {
    final HorizontalListView listView;

    LayoutRequestRunnable(HorizontalListView currentListView) {
        listView = currentListView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
