/*
 * Shows a confirmation menu when the logout entry is clicked. A fresh dialog and option list are
 * built on every click; the list holds a single red option with title 0, and choosing it goes
 * through SettingLogoutDialogListener to the activity's logout.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        List<ListItem> data = new ArrayList<ListItem>();
        data.add(new ListItem("0", "退出登录", false,
                            activity.getResources().getColor(R.color.default_red_normal)));

        OptionMenuDialog optionMenuDialog = new OptionMenuDialog(activity);
        optionMenuDialog.setOptions(data);
        optionMenuDialog.setCancelText("容朕想想");
        optionMenuDialog.setOnOptionClickListener(new SettingLogoutDialogListener(this));

        optionMenuDialog.show();



    }
}
