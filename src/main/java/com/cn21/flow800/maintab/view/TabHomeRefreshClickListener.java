/*
 * Refresh button handler that asks the presenter to load its default filter.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class TabHomeRefreshClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;

    TabHomeRefreshClickListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.homePresenter.loadDefaultFilter();
    }
}
