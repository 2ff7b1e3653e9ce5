/*
 * Dialog button handler that asks the fragment to open the app settings screen, then dismisses the
 * notice dialog.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class NoticeConfirmClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;
    final NoticeDialog dialog;

    NoticeConfirmClickListener(TabHomeFragmentV22 fragment, NoticeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        dialog.dismiss();
    }
}
