/*
 * Dialog button that opens the system settings screen, then stores a true authority-history flag
 * and closes the dialog.
 */
package com.cn21.flow800.mall.view;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.util.Logger;

class SettingsIntentClickListener implements View.OnClickListener {
    final MallFragment fragment;
    final FLCommDialog dialog;

    SettingsIntentClickListener(MallFragment fragment, FLCommDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If starting the settings activity throws, the flag is not stored and the dialog stays
        // open; the error is only logged.
        try {
            Intent localIntent = new Intent("android.settings.SETTINGS");
            fragment.startActivity(localIntent);
            UserPrefs.setAuthorityHistory(fragment.getActivity(), true);
            dialog.dismiss();
        } catch (Exception e) {
            Logger.logDebug("Home", "跳转去开通权限出错"+e.getMessage());
        }
    }
}
