/*
 * Acts on the my-mobile exit menu. Choice 0 clears the recorded city selection, opens the login
 * screen and finishes the current one. Choice 1 asks the application to finish all activities, and
 * other indexes do nothing.
 */
package com.cn21.flow800.ui;

import android.content.Intent;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.ui.dialog.PopupMenuDialog;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.Logger;

class MyMobileExitCallback extends PopupMenuDialog.SelectListener {
    final MyMobileClickListener parent;

    MyMobileExitCallback(MyMobileClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(int which) {
        switch (which) {
            case 0:
                try {
                    // A failure while clearing the city record is only logged and does not block
                    // the switch to login.
                    CitySelectionRecorder.clear(parent.activity.context);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                Intent intent = new Intent(parent.activity, LoginActivity.class);
                parent.activity.startActivity(intent);
                parent.activity.finish();
                break;
            case 1:
                FLApplication.getInstance().finishAll();
                break;
        }
    }
}
