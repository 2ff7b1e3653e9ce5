/*
 * Opens the detail view for a tapped row by fetching the ActivityInfo at that position from
 * mXListView's adapter and passing it to IntentRouter.openActivityInfo.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class HomeTypeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeTypeActivity activity;

    HomeTypeItemClickListener(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ActivityInfo activityInfo = (ActivityInfo) activity.mXListView.getAdapter().getItem(
                    position);
            IntentRouter.openActivityInfo(activity.context, activityInfo);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
