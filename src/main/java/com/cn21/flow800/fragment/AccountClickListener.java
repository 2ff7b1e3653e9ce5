/*
 * Click handler on the home tab that passes the fragment's host activity to
 * IntentRouter.openSystemSettings each time the view is tapped.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class AccountClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    AccountClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        IntentRouter.openSystemSettings(this.fragment.getActivity());
    }
}
