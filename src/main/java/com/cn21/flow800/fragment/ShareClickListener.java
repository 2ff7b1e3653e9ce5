/*
 * Click handler on the home tab that passes the fragment's host activity to
 * IntentRouter.openMessageCenter.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class ShareClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    ShareClickListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onClick(final View view) {
        IntentRouter.openMessageCenter(this.fragment.getActivity());
    }
}
