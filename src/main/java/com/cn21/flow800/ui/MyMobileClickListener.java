/*
 * Dispatches clicks on the my-mobile screen by view id. Back finishes the activity. The exit row
 * opens a PopupMenuDialog whose choice goes to MyMobileExitCallback. The recommend-phone row
 * toasts when a referrer phone is already stored.
 */
package com.cn21.flow800.ui;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.dialog.PopupMenuDialog;

class MyMobileClickListener implements View.OnClickListener {

    final MyMobileActivity activity;

    MyMobileClickListener(MyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_imgbtn_left_back:
                activity.finish();
                break;
            case R.id.my_mobile_rl_exit:
                // The new dialog is kept in the activity's loadingDialog field, replacing any
                // earlier reference.
                activity.loadingDialog = new PopupMenuDialog(activity);
                activity.loadingDialog.setSelectListener(new MyMobileExitCallback(this));
                activity.loadingDialog.show();
                break;
            case R.id.my_mobile_rl_recommend_phone:
                // When no referrer phone is stored, this click does nothing.
                if (!TextUtils.isEmpty(UserPrefs.getUserRefPhoneId(activity.context))) {
                    ToastHelper.show("推荐人号码只能填写一次");
                }

                break;
        }
    }
}
