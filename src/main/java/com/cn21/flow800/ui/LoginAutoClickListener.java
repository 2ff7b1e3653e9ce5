/*
 * Routes clicks by view id: the auto-login button shows the activity's loading state, the title
 * bar back button acts as a back press, and other ids are ignored.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;

/* 一键登录界面点击事件 */
class LoginAutoClickListener implements View.OnClickListener {
  final LoginAutoActivity activity;

  LoginAutoClickListener(final LoginAutoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.auto_login_btn:
        this.activity.showLoading();
        break;
      case R.id.titlebar_imgbtn_left_back:
        this.activity.onBackPressed();
        break;
      default:
        break;
    }
  }
}
