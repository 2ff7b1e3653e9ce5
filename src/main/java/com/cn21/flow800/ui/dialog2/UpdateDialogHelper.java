/*
 * Chooses between an up-to-date toast and an upgrade dialog for a VersionInfo. It then sets the
 * dialog's message and buttons by update type and calling screen. Both buttons get listeners that
 * keep the VersionInfo, the activity and the dialog.
 */
package com.cn21.flow800.ui.dialog2;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.ui.SettingActivity;
import com.cn21.flow800.ui.dialog.UpgradeDialog;

/**
 * 版本更新提示对话框辅助类.
 */

public class UpdateDialogHelper {
    public static void showUpdateDialog(Activity activity, VersionInfo versionInfo, boolean isManual) {
        // Only manual checks report being current: a null info or type 10003 shows a long toast.
        // An automatic check with null info does nothing, and one with type 10003 still gets a
        // dialog with a visible cancel button.
        if (isManual && (versionInfo == null || versionInfo.getUpdate_type() == 10003)) {
            ToastHelper.showLong("当前版本已经是最新版");
        } else if (versionInfo != null) {
            UpgradeDialog upgradeDialog = new UpgradeDialog(activity);
            upgradeDialog.show();
            boolean showCancelButton;
            String cancelText = "取消";
            // versionInfo is non-null here; an automatic check with null info shows no dialog.
            upgradeDialog.setMessage(versionInfo.getLatest_version_name() + "\n" + versionInfo.getUpdate_desc());
            if (versionInfo.getUpdate_type() == 10001
                    || activity instanceof SettingActivity) {//可选升级或者在设置页面
                showCancelButton = true;
                cancelText = "取消";
            } else if (versionInfo.getUpdate_type() == 10002) {//强制升级
                // INVISIBLE rather than GONE, so the hidden cancel button keeps its space.
                showCancelButton = false;
                cancelText = "退出";
                // With cancel hidden and back dismissal disabled, only the confirm button remains
                // usable.
                upgradeDialog.setCancelable(false);
            } else {
                showCancelButton = true;
                cancelText = "取消";
            }
            upgradeDialog.setCancelButton(showCancelButton ? View.VISIBLE : View.INVISIBLE, cancelText, new UpdateCancelClickListener(versionInfo, activity, upgradeDialog));
            upgradeDialog.setConfirmButton(View.VISIBLE, "立即升级", new UpdateDialogListener(versionInfo, activity, isManual, upgradeDialog));
        }
    }
}
