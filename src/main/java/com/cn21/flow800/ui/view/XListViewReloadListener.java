/*
 * Calls the list's startLoadMore each time the view this listener is attached to is clicked.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

class XListViewReloadListener implements View.OnClickListener {

    final XListView listView;

    XListViewReloadListener(XListView currentXListView) {
        listView = currentXListView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
