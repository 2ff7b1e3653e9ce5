/*
 * Handles the account-info response for the mine tab. It stores the service contact on the
 * fragment, persists a non-blank QQ number with its key, and refreshes the QQ view. For a
 * logged-in user it also fills in the balance, ticket, order and DF balance values. When the
 * request ends, the list's refresh state is updated with whether any data arrived.
 */
package com.cn21.flow800.fragment;

import android.text.TextUtils;

import com.cn21.flow800.prefs.ServiceContactPrefs;
import com.cn21.flow800.model.AccountInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

/**
 * 客服联系方式回调
 */
class ContactInfoCallback extends ResultCallback {
    final TabMineFragment fragment;
    /**
     * Set once a non-null response has been handled; onEnd passes it to XListViewHelper.
     */
    boolean contactLoaded = false;

    ContactInfoCallback(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        AccountInfo ai = (AccountInfo) response;
        handleContactInfo(ai);
    }

    public void handleContactInfo(AccountInfo ai) {
        if (ai != null) {
            contactLoaded = true;
            fragment.serviceConfig = ai.getFLServiceContact();
            String qq = fragment.serviceConfig.getService_qq();
            String key = fragment.serviceConfig.getKey();
            // A whitespace-only QQ such as " " is not saved, but setupServiceQQ still runs below.
            if (qq != null && !TextUtils.isEmpty(qq.trim())) {
                ServiceContactPrefs.setServiceContactQq(fragment.getActivity(), qq);
                ServiceContactPrefs.setServiceContactQqKey(fragment.getActivity(), key);
            }
            fragment.setupServiceQQ();
            // The counts and balances are applied only while the fragment reports a logged-in
            // user.
            if (fragment.isLoggedIn) {
                fragment.setBalance(ai.getWalletBalance());
                fragment.setTicketCount(ai.getFLTicketCount());
                fragment.setOrderCount(ai.getFLOrderCount());
                fragment.setDFBalance(ai.getFLDFBalance());
            }
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Unlike ServiceContactCallback, this refresh update runs whether or not the user is
        // logged in.
        XListViewHelper.updateRefreshState(fragment.listView, contactLoaded,
                fragment.handler, 1, 10, 1);
    }
}
