/*
 * Returns to the main tab screen and selects its home tab; popToMainTab on the application
 * supplies the activity, and a null result skips the tab switch.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.ui.MainTabActivity;

class MainTabNavigateClickListener implements View.OnClickListener {

    final DetailActivity activity;

    MainTabNavigateClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainTabActivity mainTabActivity = (MainTabActivity) ((FLApplication) activity
                .getApplication()).popToMainTab();
        if (mainTabActivity != null) {
            mainTabActivity.selectHomeTab();
        }
    }
}
