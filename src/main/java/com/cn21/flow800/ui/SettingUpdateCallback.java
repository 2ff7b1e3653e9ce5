/*
 * Drives the settings screen's version check as a request task callback. createRequest sends the
 * installed version code, version name and SDK level; a result updates settingsData and the
 * activity's update state, and with showToast set also toasts or opens the update dialog. Both
 * error callbacks and the update_type 0-or-below path write -999 under
 * SETTING_UPADTE_CURRENT_TIME. onFinish dismisses the loading dialog if there is one.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.dialog2.UpdateDialogHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.Logger;

class SettingUpdateCallback extends RequestTask.RequestCallback {
    final SettingActivity activity;
    final boolean showToast;
    final LoadingDialog dialog;

    SettingUpdateCallback(SettingActivity activity, boolean showToast, LoadingDialog dialog) {
        this.activity = activity;
        this.showToast = showToast;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result only toasts failure; no update state or preference is written.
        if (obj == null) {
            if (showToast) {
                ToastHelper.show("获取版本信息失败，请稍后再试");
            }
        } else {
            activity.settingsData = (VersionInfo) obj;
            if (activity.settingsData.getUpdate_type() <= 0) {
                if (showToast) {
                    ToastHelper.show("已是最新版本");
                }
                activity.saveUpdateState(false, "已是最新版本");
                try {
                    EncodedPrefs.saveValue(activity, AppConfig.secret,
                            "SETTING_UPADTE_CURRENT_TIME", -999L);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                // 10001 and 10002 mean a newer version exists; 10003 means the current one is up to date
                boolean isNew = (activity.settingsData.getUpdate_type() == 10001)
                        || (activity.settingsData.getUpdate_type() == 10002);
                // Example: update_type 10002 gives isNew true and the new-version text; 10003
                // gives isNew false and the up-to-date text.
                String text = (activity.settingsData.getUpdate_type() == 10003) ? "已是最新版本"
                        : "有新版本可用";
                activity.saveUpdateState(isNew, text);
                if (showToast && isNew) {
                    // The dialog appears only for a new version with showToast set; its last
                    // argument tells whether the update tag view is currently visible.
                    UpdateDialogHelper.showUpdateDialog(activity,
                            activity.settingsData, activity.updateTags.getVisibility() == View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onServerError(String status, String des) {
        // Server status 10000 is handled as up to date; any other status only toasts failure, and
        // only when showToast is set.
        if ("10000".equals(status)) {
            if (showToast) {
                ToastHelper.show("已是最新版本");
            }
            activity.saveUpdateState(false, "已是最新版本");
        } else if (showToast) {
            ToastHelper.show("获取版本信息失败，请稍后再试");
        }
        try {
            EncodedPrefs.saveValue(activity, AppConfig.secret,
                    "SETTING_UPADTE_CURRENT_TIME", -999L);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onNetError(String status, String des) {
        // This toast ignores showToast and always appears.
        ToastHelper.show("获取版本信息失败，请稍后再试");
        try {
            EncodedPrefs.saveValue(activity, AppConfig.secret,
                    "SETTING_UPADTE_CURRENT_TIME", -999L);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public ApiResponse2 createRequest() {
        return ActivityApi.getInstance().checkUpdate(
                String.valueOf(AppUtils.getAppVersionCode(activity)),
                AppUtils.getAppVersionName(activity),
                String.valueOf(AppUtils.getSdkInt()));
    }

    @Override
    public void onFinish() {
        // The dialog may be null, and is dismissed only while still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
