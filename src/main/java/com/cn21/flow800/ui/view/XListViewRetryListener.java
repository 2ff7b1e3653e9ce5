/*
 * On each click of its view, tells the list to start loading more items through startLoadMore.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

class XListViewRetryListener implements View.OnClickListener {

    final XListView listView;

    XListViewRetryListener(XListView currentXListView) {
        listView = currentXListView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
