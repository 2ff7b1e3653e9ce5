/*
 * After the first global layout, records the measured height of the list's header content and
 * unregisters itself. The height is therefore read once, after real measurement.
 */
package com.cn21.flow800.ui.view;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final XListView listView;

    XListViewLayoutListener(XListView currentXListView) {
        listView = currentXListView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerViewHeight = listView.headerViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
