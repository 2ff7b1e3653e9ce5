/*
 * Sends clicks on the attached view to the activity's back handling, so they behave like the
 * system back key.
 */
package com.cn21.flow800.ui;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {

    private final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
