/*
 * Opens the detail page for the tapped theme list row, first marking that row as read.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class ThemeListItemClickListener implements AdapterView.OnItemClickListener {
    final ThemelListActivity activity;

    ThemeListItemClickListener(ThemelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a data row, and position n maps to items.get(n - 1).
        if (position != 0) {
            try {
                int itemPosition = position - 1;
                ActivityInfo item = activity.items.get(itemPosition);
                // Rows flagged as no-data or network-error open nothing when tapped.
                if (!item.isNoQGData() && !item.isNetError()) {
                    activity.markItemRead(view, item);
                    IntentRouter.openActivityInfo(activity, item);
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }
}
