/*
 * Click handler tied to one theme entry. A tap opens the theme list for that entry, so each entry
 * needs its own listener instance.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.model.ThemeItem;
import com.cn21.flow800.util.IntentRouter;

class ThemeEntryClickListener implements View.OnClickListener {
    final ThemeActivity activity;
    final ThemeItem entry;

    ThemeEntryClickListener(ThemeActivity activity, ThemeItem entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openThemeList(activity, entry);
    }
}
