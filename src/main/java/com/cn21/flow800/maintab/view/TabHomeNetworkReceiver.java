/*
 * Reacts to network changes on the home tab. It toggles the no-network notice on both title views,
 * and reloads banner, title, filter and the first page when the list came from saved data.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.receiver.NetBroadcastReceiver;

class TabHomeNetworkReceiver extends NetBroadcastReceiver.NetworkChangeListener {
    final TabHomeFragmentV22 fragment;

    TabHomeNetworkReceiver(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(int status) {
        // Any status other than -1 counts as connected.
        if (status != -1) {
            fragment.mHomeSuspensionTitleInside.hideNoNetNotice();
            fragment.suspensionTitle.hideNoNetNotice();
        } else {
            fragment.mHomeSuspensionTitleInside.showNoNetNotice();
            fragment.suspensionTitle.showNoNetNotice();
        }
        if (fragment.loaded) {
            fragment.loadTopBanner();
            fragment.updateTitleForOperator();
            fragment.loadFilter();
            fragment.homePresenter.loadActivities(0, 10);
        }
    }
}
