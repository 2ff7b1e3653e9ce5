/*
 * Closes the given edit activity on click; UserEditBaseActivity attaches it to the title bar's
 * left icon.
 */
package com.cn21.flow800.user.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final UserEditBaseActivity activity;

    FinishClickListener(UserEditBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
