/*
 * Runs whenever the notice dialog closes. It turns the home notice off in preferences and in
 * noticeEnabled, so later row taps open activities directly.
 */
package com.cn21.flow800.maintab.view;

import android.content.DialogInterface;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.CitySelectionRecorder;

class NoticeDismissListener implements DialogInterface.OnDismissListener {
    final TabHomeFragmentV22 fragment;
    final NoticeDialog dialog;

    NoticeDismissListener(TabHomeFragmentV22 fragment, NoticeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reads the operator from the stored dialog, not the callback parameter, and records it
        // only when it differs from the fragment's.
        if (this.dialog.getOperatorType() != fragment.operatorType) {
            CitySelectionRecorder.record(fragment.appContext, this.dialog.getOperatorType());
        }
        UserPrefs.setShowHomeRecommend(fragment.appContext, false);
        fragment.noticeEnabled = false;
    }
}
