/*
 * Opens the system settings screen using the context given at construction.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class NoNetClickListener implements View.OnClickListener {
    final HomeNoNetNotice notice;
    final Context context;

    NoNetClickListener(HomeNoNetNotice notice, Context context) {
        this.notice = notice;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openSystemSettings(context);
    }
}
