/*
 * Handles a tap in a list row's bubble menu by adding that row's activity to the favourites.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class ThemeListCollectListener implements BubbleListAdapter.ItemClickCallback {
    final ThemelListActivity activity;

    ThemeListCollectListener(ThemelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, View popView, int popPosition) {
        try {
            // Data rows start at position 1, so position 1 maps to items.get(0). A bad index
            // throws, and the exception is only logged.
            ActivityInfo item = activity.items.get(position - 1);
            String activityId = item.getActivity_id();
            // Rows without an activity id are ignored.
            if (!DateUtils.isBlank(activityId)) {
                FavoriteHelper favoriteHelper = new FavoriteHelper(activity);
                // The message is set before collect() so that the helper already holds it when
                // collect runs.
                favoriteHelper.setCollectExistMsg("\u8BE5\u6D3B\u52A8\u5DF2\u6536\u85CF");//该活动已收藏
                favoriteHelper.collect(1, activityId);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
