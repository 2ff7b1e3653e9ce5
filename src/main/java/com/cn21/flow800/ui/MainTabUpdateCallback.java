/*
 * Checks for an app update and records the outcome in encoded preferences under three keys: the
 * check time, a has-new-version flag and a status text. createRequest sends the version code,
 * version name and SDK level, and the reply arrives in onSuccess, onNetError or onServerError. On
 * errors, -999 is stored in place of the time and the flag and text stay as they were. Server code
 * 10000 is recorded like an up-to-date reply.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.ui.dialog2.UpdateDialogHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.Logger;

import java.io.IOException;

/* 更新回调 */
class MainTabUpdateCallback extends RequestTask.RequestCallback {

  final MainTabActivity activity;

  MainTabUpdateCallback(MainTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data) {
    VersionInfo versionItem = (VersionInfo) data;
    // An update type of zero or below stores the current time, false and the up-to-date text.
    if (versionItem.getUpdate_type() <= 0) {
      try {
        // Each write can throw IOException; a failure is logged and the remaining writes in this
        // block are skipped.
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", System.currentTimeMillis());
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_STATUS", false);
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_VERSION", "已是最新版本");
      } catch (IOException e) {
        Logger.logException(e);
      }
    } else {
      // Only types 10001 and 10002 open the update dialog and set the flag to true.
      if (versionItem.getUpdate_type() == 10001 ||
          versionItem.getUpdate_type() == 10002) {
        UpdateDialogHelper.showUpdateDialog(this.activity, versionItem, false);
      }

      boolean hasNewVersion = (versionItem.getUpdate_type() == 10001
          || versionItem.getUpdate_type() == 10002);
      // Type 10003 stores the up-to-date text. Any other positive type, such as 10004, stores the
      // new-version text but with the flag false.
      String msg = versionItem.getUpdate_type() == 10003 ? "已是最新版本" : "有新版本可用";
      try {
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", System.currentTimeMillis());
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_STATUS", hasNewVersion);
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_VERSION", msg);
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  @Override
  public void onNetError(String code, String alert) {
    try {
      EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", -999L);
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  @Override
  public void onServerError(String code, String alert) {
    try {
      if ("10000".equals(code)) {
        //最新版本
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", System.currentTimeMillis());
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_STATUS", false);
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_VERSION", "已是最新版本");
      } else {
        //其他错误
        EncodedPrefs.saveValue(this.activity, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", -999L);
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  @Override
  public ApiResponse2 createRequest() {
    // All three values are sent as strings, so version code 12 is sent as "12".
    return ActivityApi.getInstance().checkUpdate(
        String.valueOf(AppUtils.getAppVersionCode(this.activity)),
        AppUtils.getAppVersionName(this.activity),
        String.valueOf(AppUtils.getSdkInt())
    );
  }
}
