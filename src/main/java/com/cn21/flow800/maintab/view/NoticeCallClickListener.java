/*
 * Dialog button handler that opens city search with the fragment's application context, then
 * dismisses the notice dialog.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class NoticeCallClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;
    final NoticeDialog dialog;

    NoticeCallClickListener(TabHomeFragmentV22 fragment, NoticeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openCitySearch(fragment.appContext);
        dialog.dismiss();
    }
}
