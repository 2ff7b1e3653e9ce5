/*
 * Bubble-menu item handler that first logs an analytics event, then saves the tapped activity
 * through FavoriteHelper with type 1 and the activity's id.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class CollectActivityItemListener implements BubbleListAdapter.ItemClickCallback {
    final TabHomeActsListFragment fragment;

    CollectActivityItemListener(final TabHomeActsListFragment tabHomeActsListFragment) {
        this.fragment = tabHomeActsListFragment;
    }

    @Override
    public void onItemClick(final View view, final int position, final View menuView, final int menuPosition) {
        try {
            StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_collectact");
            // position is treated as one-based against activities, so valid values run from 1 to
            // size. For example, with 5 activities, position 5 reads index 4, while 0 or 6 only
            // shows the default error toast.
            if (position < 1 || position > this.fragment.activities.size()) {
                ToastHelper.show(this.fragment.getString(R.string.error_server_default_msg));
            } else {
                final String activity_id = this.fragment.activities.get(position - 1).getActivity_id();
                // A blank activity id is skipped silently, with no toast.
                if (!DateUtils.isBlank(activity_id)) {
                    final FavoriteHelper favoriteHelper = new FavoriteHelper(this.fragment.getActivity());
                    // Sets the collect-exists message on this helper before collect is called.
                    favoriteHelper.setCollectExistMsg("\u8be5\u6d3b\u52a8\u5df2\u6536\u85cf");
                    favoriteHelper.collect(1, activity_id);
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
