/*
 * Load-more handler that requests the next 10 activities, starting at the offset that
 * ActivityListLoadAction stored.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class TabHomeLoadMoreClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;

    TabHomeLoadMoreClickListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.homePresenter.loadActivities(fragment.offset, 10);
    }
}
