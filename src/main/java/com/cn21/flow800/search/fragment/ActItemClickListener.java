/*
 * Handles taps on rows of the activity search list. Each tap records a statistics event, then
 * either shows a toast for an offline activity or opens that activity's detail screen. Any
 * exception, such as an out-of-range position, is logged rather than thrown.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class ActItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActFragment fragment;

    ActItemClickListener(SearchActFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_viewact");
            // The list position is one ahead of the data index, so position 1 reads
            // activities.get(0). Position 0 gives index -1, which throws and is caught below.
            ActivityInfo item = fragment.activities.get(position - 1);
            // Only an is_offline value of exactly "1" blocks opening. Blank, null or any other
            // value opens the detail screen.
            if (!DateUtils.isBlank(item.getIs_offline()) && "1".equals(item.getIs_offline())) {
                ToastHelper.show("该活动已下线");
            } else {
                IntentRouter.openActivityInfo(fragment.getActivity(), item);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
