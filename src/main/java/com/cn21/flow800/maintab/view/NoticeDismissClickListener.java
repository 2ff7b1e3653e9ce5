/*
 * Dialog button handler that only dismisses the notice dialog, which then runs whatever dismiss
 * listener is attached to it.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

class NoticeDismissClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;
    final NoticeDialog dialog;

    NoticeDismissClickListener(TabHomeFragmentV22 fragment, NoticeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
