/*
 * Click handler for the mall tab's empty state; it only checks whether the hosting activity is a
 * MainTabActivity.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.ui.MainTabActivity;

class MallEmptyClickListener implements View.OnClickListener {
    final TabMallActFragment fragment;

    MallEmptyClickListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof MainTabActivity) {

        }
    }
}
