/*
 * Click handler that asks TabMallActFragment's presenter for the next 10 activities, starting at
 * the fragment's current offset.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final TabMallActFragment fragment;

    LoadMoreClickListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activityListPresenter.loadMore(fragment.offset, 10);
    }
}
