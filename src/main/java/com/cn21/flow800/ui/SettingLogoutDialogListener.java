/*
 * Option listener for the logout confirmation menu; any option triggers logout through the
 * activity of the click listener that created it, as that menu offers only one option.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class SettingLogoutDialogListener implements OptionMenuDialog.OnOptionClickListener {
    final SettingLogoutClickListener parent;

    SettingLogoutDialogListener(SettingLogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOptionClick(View v, ListItem option) {
        parent.activity.logout();
    }
}
