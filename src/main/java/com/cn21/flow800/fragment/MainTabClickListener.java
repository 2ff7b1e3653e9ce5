/*
 * Click handler on the activities list fragment that checks whether its host activity is a
 * MainTabActivity.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.ui.MainTabActivity;

class MainTabClickListener implements View.OnClickListener {
    final TabHomeActsListFragment fragment;

    MainTabClickListener(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
    }

    @Override
    public void onClick(final View view) {
        if (this.fragment.getActivity() instanceof MainTabActivity) {
        }
    }
}
