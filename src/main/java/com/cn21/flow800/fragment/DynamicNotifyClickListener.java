/*
 * Banner tap handler that passes the notice id to the fragment's updateLastNoticeId, then opens
 * the notice's href through IntentRouter.openWebUrl.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class DynamicNotifyClickListener implements View.OnClickListener {
    final DynamicNotifyCallback owner;
    final String notifyId;
    final String href;

    DynamicNotifyClickListener(final DynamicNotifyCallback owner, final String notifyId, final String href) {
        this.owner = owner;
        this.notifyId = notifyId;
        this.href = href;
    }

    @Override
    public void onClick(final View value) {
        // The id is recorded before the link opens, so it is saved even if opening fails.
        this.owner.fragment.updateLastNoticeId(this.notifyId);
        IntentRouter.openWebUrl(this.owner.fragment.getActivity(), this.href);
    }
}
