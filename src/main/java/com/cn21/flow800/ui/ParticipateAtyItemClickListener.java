/*
 * Opens the detail of a tapped entry in the participated-activities list, hiding the row's red dot
 * first.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class ParticipateAtyItemClickListener implements AdapterView.OnItemClickListener {

    final ParticipateAtyListActivity activity;

    ParticipateAtyItemClickListener(ParticipateAtyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position is passed straight to the list view's adapter. A failed lookup or cast
            // is caught and logged.
            ActivityInfo actInfo = (ActivityInfo) activity.mXListView.getAdapter().getItem(position);
            // Entries with non-null empty info are skipped, so only other rows open and lose their
            // red dot.
            if (null != actInfo && actInfo.getEmptyInfo() == null) {
                RedDotHelper.hideRedDot(view, actInfo);
                IntentRouter.openActivityInfo(activity, actInfo);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
