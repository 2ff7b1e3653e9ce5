/*
 * Close-button handler for the notice banner. It only passes its notice id to the fragment's
 * updateLastNoticeId and does not open the link.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class DynamicNotifyCloseListener implements View.OnClickListener {
    final DynamicNotifyCallback owner;
    final String notifyId;

    DynamicNotifyCloseListener(final DynamicNotifyCallback owner, final String notifyId) {
        this.owner = owner;
        this.notifyId = notifyId;
    }

    @Override
    public void onClick(final View view) {
        this.owner.fragment.updateLastNoticeId(this.notifyId);
    }
}
