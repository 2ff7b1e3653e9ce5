/*
 * Click handler holding the home fragment; on click it only tests whether the fragment's host
 * activity is a MainTabActivity.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.ui.MainTabActivity;

class TabHomeActivityCheckClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;

    TabHomeActivityCheckClickListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MainTabActivity) {
        }
    }
}
