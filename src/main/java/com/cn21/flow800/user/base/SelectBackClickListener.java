/*
 * Handles the select screen's save button: it submits through onConfirm when the selection
 * changed, otherwise it just closes the screen.
 */
package com.cn21.flow800.user.base;

import android.view.View;

class SelectBackClickListener implements View.OnClickListener {
    final UserEditSelectActivity activity;

    SelectBackClickListener(UserEditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isSelectionChanged()) {
            activity.onConfirm();
        } else {
            activity.finish();
        }
    }
}
