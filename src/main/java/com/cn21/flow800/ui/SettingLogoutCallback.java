/*
 * Handles the logout request's outcome. Success and server errors are treated alike: the saved
 * city selection is reset, the session for the stored user id is logged out and the settings
 * screen closes. Only a network error keeps the user signed in, showing the default network
 * message instead.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.LoginHelper;

class SettingLogoutCallback extends ResultCallback {
    final SettingActivity activity;
    String logoutFailMessage;

    SettingLogoutCallback(SettingActivity activity) {
        this.activity = activity;
        logoutFailMessage = "退出失败，请稍后再试";
    }

    @Override
    public void onSuccess(Object obj) {
        CitySelectionRecorder.reset(activity);
        LoginHelper.logout(activity, UserPrefs.getEaUserId(activity));
        activity.finish();
    }

    @Override
    public void onServerError(String status, String des) {
        CitySelectionRecorder.reset(activity);
        LoginHelper.logout(activity, UserPrefs.getEaUserId(activity));
        activity.finish();
    }

    @Override
    public void onNetWorkError(String status, String des) {
        ToastHelper.show(activity.getResources().getString(R.string.error_network_default_msg));
    }
}
