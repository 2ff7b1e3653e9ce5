/*
 * Reload button handler that calls loadActivities(true) on the list fragment, the same call
 * NetworkReconnectListener makes.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final TabHomeActsListFragment fragment;

    ReloadClickListener(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.loadActivities(true);
    }
}
