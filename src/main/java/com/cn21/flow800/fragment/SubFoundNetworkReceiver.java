/*
 * Reacts to connectivity changes for the found list by asking the fragment to refresh when the
 * network comes back. A list holding more than three items is left alone.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

class SubFoundNetworkReceiver extends NetBroadcastReceiver.NetworkChangeListener {
    final SubFoundListFragment subFoundFragment;

    SubFoundNetworkReceiver(SubFoundListFragment subFoundFragment) {
        this.subFoundFragment = subFoundFragment;
    }

    @Override
    public void onNetworkChanged(int netState) {
        // -1 means no network connection
        if (netState != -1) {
            if (subFoundFragment.loaded) {
                // force is true when items is null or holds at most three entries, and both flags
                // of updateState get that value.
                boolean force = subFoundFragment.items != null && subFoundFragment.items.size() > 3 ? false : true;
                subFoundFragment.updateState(force, force);
            } else {
                // A fragment that has not loaded yet refreshes only while it holds at most three
                // items.
                if (subFoundFragment.items.size() <= 3) {
                    subFoundFragment.updateState(false, true);
                }
            }
        }
    }
}
