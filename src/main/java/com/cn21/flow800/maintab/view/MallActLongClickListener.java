/*
 * Callback for the bubble menu shown on a long press in the mall activity list, which adds the
 * pressed activity to favorites.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class MallActLongClickListener implements BubbleListAdapter.ItemClickCallback {
    final TabMallActFragment fragment;

    MallActLongClickListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View bubbleParentView, int which, View v, int id) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "act_collectact");
            if (which < 1 && which > fragment.items.size()) {
                ToastHelper.show(fragment.getString(R.string.error_server_default_msg));
                return;
            }
            // which counts list rows including headers, so the header count is subtracted to index
            // fragment.items; with 1 header, row 3 maps to item 2.
            ActivityInfo info = (ActivityInfo) fragment.items.get(which - fragment.mListView.getHeaderViewsCount());
            String id1 = info.getActivity_id();
            Logger.logDebug("Home", "长按活动: " + id1);
            // Activities without an id are skipped; otherwise FavoriteHelper is given the message
            // to show when the item is already collected.
            if (!DateUtils.isBlank(id1)) {
                FavoriteHelper helper = new FavoriteHelper(fragment.getActivity());
                helper.setCollectExistMsg("该活动已收藏");
                helper.collect(1, id1);
            }
        } catch (Exception e) {
            // Failures such as an out-of-range index are logged instead of thrown.
            Logger.logException(e);
        }
    }
}
