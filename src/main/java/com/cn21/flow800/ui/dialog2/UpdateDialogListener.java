/*
 * Click handler for an upgrade dialog. Depending on the response's update type, it opens a
 * download dialog or may toast the unrecognised code, then always dismisses the upgrade dialog.
 */
package com.cn21.flow800.ui.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.ui.dialog.DownloadDialog;
import com.cn21.flow800.ui.dialog.UpgradeDialog;

final class UpdateDialogListener implements View.OnClickListener {
    final VersionInfo response;
    final Activity activity;
    final boolean showFailureToast;
    final UpgradeDialog dialog;

    UpdateDialogListener(VersionInfo response, Activity activity, boolean showFailureToast, UpgradeDialog dialog) {
        this.response = response;
        this.activity = activity;
        this.showFailureToast = showFailureToast;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Types 10001 and 10002 build the same bundle and differ only in COMPULSORY, which is
        // false for 10001 and true for 10002.
        if (response.getUpdate_type() == 10001) {
            Bundle data = new Bundle();
            data.putSerializable("RESPONSE_RESULT", response);
            data.putInt("TYPE", 1);
            data.putBoolean("COMPULSORY", false);
            DownloadDialog downLoad = new DownloadDialog(activity, data);
            downLoad.show();
        } else if (response.getUpdate_type() == 10002) {
            Bundle data = new Bundle();
            data.putSerializable("RESPONSE_RESULT", response);
            data.putInt("TYPE", 1);
            data.putBoolean("COMPULSORY", true);
            DownloadDialog downLoad = new DownloadDialog(activity, data);
            downLoad.show();
        } else if (showFailureToast) {
            ToastHelper.show("更新失败，" + response.getUpdate_type());
        }

        // This runs after every branch, so the upgrade dialog closes even when a download dialog
        // opens or nothing is shown.
        dialog.dismiss();

    }
}
