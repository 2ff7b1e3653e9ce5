/*
 * Handles the service contact response. It stores the ServiceContact on the fragment, saves a
 * non-blank QQ number and its key to ServiceContactPrefs, and refreshes the QQ view. onEnd updates
 * the list's refresh state only for a user who is not logged in.
 */
package com.cn21.flow800.fragment;

import android.text.TextUtils;

import com.cn21.flow800.prefs.ServiceContactPrefs;
import com.cn21.flow800.model.ServiceContact;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

/**
 * 联系客服回调结果
 */
class ServiceContactCallback extends ResultCallback {
    final TabMineFragment fragment;
    /**
     * True once a non-null contact has been handled; reported to XListViewHelper when the request
     * ends.
     */
    boolean contactLoaded = false;

    ServiceContactCallback(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        ServiceContact sc = (ServiceContact) response;
        handleContact(sc);
    }

    public void handleContact(ServiceContact sc) {
        if (sc != null) {
            contactLoaded = true;
            fragment.serviceConfig = sc;
            String qq = fragment.serviceConfig.getService_qq();
            String key = fragment.serviceConfig.getKey();
            // A null or blank QQ leaves the saved preferences as they were.
            if (qq != null && !TextUtils.isEmpty(qq.trim())) {
                ServiceContactPrefs.setServiceContactQq(fragment.getActivity(), qq);
                ServiceContactPrefs.setServiceContactQqKey(fragment.getActivity(), key);
            }
            fragment.setupServiceQQ();
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // For a logged-in user, onEnd does nothing beyond the base class call.
        if (!fragment.isLoggedIn) {
            XListViewHelper.updateRefreshState(fragment.listView, contactLoaded,
                    fragment.handler, 1, 10, 1);
        }
    }
}
