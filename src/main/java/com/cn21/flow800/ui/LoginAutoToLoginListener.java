/*
 * Opens the regular login screen from the activity's context, then finishes the auto-login
 * activity so back does not return to it.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

/**
 *  切换到普通登录方式的点击事件
 */
class LoginAutoToLoginListener implements View.OnClickListener {

    final LoginAutoActivity activity;

    LoginAutoToLoginListener(LoginAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IntentRouter.startActivity(this.activity.context, LoginActivity.class);
        this.activity.finish();
    }
}
