/*
 * Adds the list item behind a bubble-menu action to the favourites. It looks the item up by
 * position in the activity's list adapter and passes the item's id to FavoriteHelper.
 */
package com.cn21.flow800.ui;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class HomeTypeCollectClickListener implements BubbleListAdapter.ItemClickCallback {
    final HomeTypeActivity activity;

    HomeTypeCollectClickListener(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View popView, int position, View anchor, int level) {
        try {
            ActivityInfo activityInfo = (ActivityInfo) activity.mXListView.getAdapter().getItem(
                    position);
            String activity_id = activityInfo.getActivity_id();
            // Items with a blank id are skipped, so no favourite request is made for them.
            if (!DateUtils.isBlank(activity_id)) {
                FavoriteHelper favoriteHelper = new FavoriteHelper((Activity) activity.context);
                // This message is what FavoriteHelper shows when the activity is already in the
                // favourites.
                favoriteHelper.setCollectExistMsg("该活动已收藏");
                favoriteHelper.collect(1, activity_id);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
