/*
 * Opens the menu behind a tapped special-sale row. Position n maps to data index n - 1, and rows
 * flagged as having no data or a network error are not opened.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.model.MenuItem2;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class SpecialSaleItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialSaleActivity activity;

    SpecialSaleItemClickListener(SpecialSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0) {
            try {
                MenuItem2 obj = (MenuItem2) activity.data.get(position - 1 < 0 ? 0
                        : position - 1);
                if (!obj.isNoQGData() && !obj.isNetError()) {
                    MenuItem item = obj.getDynamicMenu();
                    IntentRouter.openDynamicMenu(activity, item);
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }
}
