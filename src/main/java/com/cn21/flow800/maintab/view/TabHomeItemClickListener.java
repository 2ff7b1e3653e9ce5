/*
 * Handles taps on home list rows. While the notice is enabled, a tap shows the fragment's activity
 * dialog instead, and its buttons finish the action through ListItemDialogClickListener. Otherwise
 * the row's activity opens at once.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class TabHomeItemClickListener implements AdapterView.OnItemClickListener {
    final TabHomeFragmentV22 fragment;

    TabHomeItemClickListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "act_vieract");
            if (fragment.noticeEnabled) {
                fragment.showActivityDialog(view, position);
            } else {
                // Rows are read from the list's adapter by the raw position. Null items and
                // entries with empty info open nothing. Any exception is logged rather than
                // thrown.
                ActivityInfo activityInfo = (ActivityInfo) fragment.mListView.getAdapter().getItem(position);
                if (activityInfo != null && (activityInfo.getEmptyInfo() == null)) {
                    RedDotHelper.hideRedDot(view, activityInfo);
                    IntentRouter.openActivityInfo(fragment.getActivity(), activityInfo);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
