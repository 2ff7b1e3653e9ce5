/*
 * Toggles the home no-network notice. A networkType of -1 shows it; any other value hides it with
 * GONE, so it takes no layout space.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

class NoNetworkNoticeReceiver extends NetBroadcastReceiver.NetworkChangeListener {
    final TabHomeFragment fragment;

    NoNetworkNoticeReceiver(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onNetworkChanged(final int networkType) {
        if (networkType != -1) {
            this.fragment.mNoNetworkNotice.setVisibility(View.GONE);
        } else {
            this.fragment.mNoNetworkNotice.setVisibility(View.VISIBLE);
        }
    }
}
