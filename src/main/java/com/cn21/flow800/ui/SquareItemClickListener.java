/*
 * Opens the promotion for the tapped row of the square list.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.SquareActivity2;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class SquareItemClickListener implements AdapterView.OnItemClickListener {
    final SquareActivity activity;

    SquareItemClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a data row, and other positions shift down by one, so position 3 maps
        // to activities.get(2).
        if (position != 0) {
            try {
                SquareActivity2 item = activity.activities.get(position - 1);
                IntentRouter.openPromotion(activity.context, item);
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }
}
