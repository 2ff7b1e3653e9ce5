/*
 * Item click handler for the home activities list. It logs an "act_vieract" statistics event, then
 * opens the activity-info screen for the clicked row after marking its red dot as viewed.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class TabHomeActsItemClickListener implements AdapterView.OnItemClickListener {
    final TabHomeActsListFragment homeActsFragment;

    TabHomeActsItemClickListener(TabHomeActsListFragment fragment) {
        homeActsFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The event is tracked before the row is checked, so clicks on empty or placeholder
            // rows are counted too.
            StatisticsHelper.trackEvent(homeActsFragment.getActivity(), "act_vieract");
            // The row is read through the list's own adapter with the raw position, so any header
            // offset applied by that adapter holds here.
            ActivityInfo bean = (ActivityInfo) homeActsFragment.listView.getAdapter().getItem(position);
            if (bean != null) {
                // Rows that carry empty info are not opened or marked.
                if (bean.getEmptyInfo() == null) {
                    RedDotHelper.markViewed(view, bean);
                    IntentRouter.openActivityInfo(homeActsFragment.getActivity(), bean);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a cast of a row that is not an ActivityInfo, is only logged and
            // the click does nothing.
            Logger.logException(e);
        }
    }
}
