/*
 * Reloads the cards after a network change, but only while none are loaded.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

// listen to network if not loaded
class NetworkReloadListener extends NetBroadcastReceiver.NetworkChangeListener {
    final TabMallCardFragment fragment;

    NetworkReloadListener(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(int type) {
        // An existing list is kept, so a network change does not throw away cards already shown.
        if (fragment.cardItems == null || fragment.cardItems.isEmpty()) {
            // reload
            fragment.loadCards(false);
        }
    }
}
