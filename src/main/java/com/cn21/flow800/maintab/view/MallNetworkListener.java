/*
 * On any network change, reloads the first 10 mall activities, but only when hasLoaded is set,
 * which MallActLoader does after reading the local store.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

class MallNetworkListener extends NetBroadcastReceiver.NetworkChangeListener {
    final TabMallActFragment fragment;

    MallNetworkListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(int state) {
        if (fragment.hasLoaded)
            fragment.activityListPresenter.loadMore(0, 10);
    }
}
