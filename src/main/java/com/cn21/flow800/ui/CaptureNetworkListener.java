/*
 * Network change listener that, on each change, tells the scan viewfinder of CaptureActivity
 * whether the network is now available, checked afresh rather than taken from the passed network
 * type.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.util.NetworkUtils;

class CaptureNetworkListener extends NetBroadcastReceiver.NetworkChangeListener {
        final CaptureActivity activity;

        CaptureNetworkListener(CaptureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNetworkChanged(int currentNetType) {
            activity.viewfinderView.setNetworkAvailable(NetworkUtils.isNetworkAvailable(activity));
        }
    }
