/*
 * Retries the activity list when connectivity changes. Any network type other than -1 calls
 * loadActivities(true), but only while loaded is set after a first-page request got no response.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

class NetworkReconnectListener extends NetBroadcastReceiver.NetworkChangeListener {
    final TabHomeActsListFragment fragment;

    NetworkReconnectListener(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
    }

    @Override
    public void onNetworkChanged(final int networkType) {
        if (networkType != -1 && this.fragment.loaded) {
            this.fragment.loadActivities(true);
        }
    }
}
