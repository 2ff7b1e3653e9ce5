/*
 * Handles the home-screen notice response. When a NoticeInfo with a non-blank title and href
 * arrives and its id does not match the id stored in NotifyPrefs, the banner is shown with the
 * title. Click and close listeners bound to that notice id are then attached.
 */
package com.cn21.flow800.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.util.DateUtils;

class DynamicNotifyCallback extends ResultCallback {
    final TabHomeFragment fragment;

    DynamicNotifyCallback(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onSuccess(final Object o) {
        if (o instanceof NoticeInfo) {
            final String title = ((NoticeInfo) o).getTitle();
            final String href = ((NoticeInfo) o).getHref();
            final String notify_id = ((NoticeInfo) o).getNotify_id();
            final String homeDynamicNotifyId = NotifyPrefs.getHomeDynamicNotifyId(this.fragment.getActivity());
            // The stored id is compared with endsWith, so any stored value ending in notify_id
            // counts as already shown, while an empty stored value never does.
            final boolean alreadyShown = !TextUtils.isEmpty((CharSequence) homeDynamicNotifyId) && homeDynamicNotifyId.endsWith(notify_id);
            // If the payload is of another type, or the title or href is blank, the banner's
            // visibility and listeners stay unchanged.
            if (!alreadyShown && !DateUtils.isBlank(title) && !DateUtils.isBlank(href)) {
                this.fragment.mDynamicNotifyLayout.setVisibility(View.VISIBLE);
                this.fragment.mDynamicNotifyTv.setText((CharSequence) title);
                this.fragment.mDynamicNotifyLayout.setOnClickListener((View.OnClickListener) new DynamicNotifyClickListener(this, notify_id, href));
                this.fragment.mDynamicNotifyIvClose.setOnClickListener((View.OnClickListener) new DynamicNotifyCloseListener(this, notify_id));
            }
        }
    }
}
