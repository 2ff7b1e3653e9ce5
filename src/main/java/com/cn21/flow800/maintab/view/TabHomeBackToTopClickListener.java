/*
 * Back-to-top button handler. Setting the adapter again resets the list to its first row, and the
 * button then hides itself.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class TabHomeBackToTopClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;

    TabHomeBackToTopClickListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mListView.setAdapter(fragment.activityAdapter);
        fragment.toTopImageView.setVisibility(View.GONE);
    }
}
