/*
 * Cancel-button handler for the upgrade dialog built by UpdateDialogHelper.
 */
package com.cn21.flow800.ui.dialog2;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.ui.SettingActivity;
import com.cn21.flow800.ui.dialog.UpgradeDialog;

final class UpdateCancelClickListener implements View.OnClickListener {

    final VersionInfo info;
    final Activity activity;
    final UpgradeDialog dialog;

    UpdateCancelClickListener(VersionInfo info, Activity activity, UpgradeDialog dialog) {
        this.info = info;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Update type 10002 outside SettingActivity closes all activities through FLApplication
        // before dismissing. Any other type, or any type in SettingActivity, only dismisses.
        if (info.getUpdate_type() == 10002 && !(activity instanceof SettingActivity)) {
            FLApplication.getInstance().finishAll();
        }
        dialog.dismiss();
    }
}
