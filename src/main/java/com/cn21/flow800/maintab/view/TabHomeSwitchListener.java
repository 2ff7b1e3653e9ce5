/*
 * Stores the inverse of the dialog toggle as the notify flag, so checking the toggle stops
 * TabHomeActivityInfoCallback from showing the joined dialog.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.view.widget.CommonDialog;

class TabHomeSwitchListener implements CommonDialog.ToggleListener {
    final TabHomeFragmentV22 fragment;

    TabHomeSwitchListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean checked) {
        UserPrefs.setNotifyClickHomeX(fragment.appContext, !checked);
    }
}
