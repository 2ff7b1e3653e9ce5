/*
 * Item click handler for the mall activity list that records a statistics event, hides the tapped
 * activity's red dot and opens its details.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class MallActItemClickListener implements AdapterView.OnItemClickListener {
    final TabMallActFragment fragment;

    MallActItemClickListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "act_vieract");
            ActivityInfo activityInfo = (ActivityInfo) fragment.mListView.getAdapter().getItem(position);
            // Null items and placeholder rows that carry empty info are not opened.
            if (activityInfo != null && activityInfo.getEmptyInfo() == null) {
                RedDotHelper.hideRedDot(v, activityInfo);
                IntentRouter.openActivityInfo(fragment.getActivity(), activityInfo);
            }
        } catch (Exception e) {
            // Any failure, such as a bad cast or position, is logged rather than thrown into click
            // dispatch.
            Logger.logException(e);
        }
    }
}
