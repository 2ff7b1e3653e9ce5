/*
 * Click handler for a dialog's confirm button: it stores a true authority-history flag in user
 * preferences for the fragment's activity, then dismisses the dialog it was built with.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog200.FLCommDialog;

class DialogConfirmClickListener implements View.OnClickListener {
    final MallFragment fragment;
    final FLCommDialog dialog;

    DialogConfirmClickListener(MallFragment fragment, FLCommDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.setAuthorityHistory(fragment.getActivity(), true);
        dialog.dismiss();
    }
}
