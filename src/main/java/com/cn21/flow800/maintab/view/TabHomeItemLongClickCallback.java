/*
 * Handles the collect choice from a row's long-press bubble menu. It maps the row id to a card,
 * then asks FavoriteHelper to collect that activity. Any exception is logged rather than thrown.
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

class TabHomeItemLongClickCallback implements BubbleListAdapter.ItemClickCallback {
    final TabHomeFragmentV22 fragment;

    TabHomeItemLongClickCallback(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View clickView, int id, View itemView, int pos) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "act_collectact");
            // id is the list position, which counts the header rows before the cards.
            int position = id - fragment.mListView.getHeaderViewsCount();
            // With 2 header rows, id 5 gives card 3. An id inside the headers gives a negative
            // value, and an id past the last card is too large; both show the server error toast.
            if (position < 0 || position >= fragment.activityCards.size()) {
                ToastHelper.show(fragment.getString(R.string.error_server_default_msg));
            } else {
                String activity_id = ((ActivityInfo) fragment.activityCards.get(position)).getActivity_id();
                Logger.logDebug("Home", "长按活动: " + activity_id);
                // A blank activity id stops silently, without a toast.
                if (DateUtils.isBlank(activity_id)) {
                    return;
                } else {
                    // A new helper is built for each press, with its own message for an activity
                    // that is already collected.
                    FavoriteHelper favoriteHelper = new FavoriteHelper(fragment.getActivity());
                    favoriteHelper.setCollectExistMsg("该活动已收藏");
                    favoriteHelper.collect(1, activity_id);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
