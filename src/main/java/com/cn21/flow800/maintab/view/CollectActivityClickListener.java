/*
 * Adds the activity of a card to the favorites when a bubble-menu item is chosen for it.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class CollectActivityClickListener implements BubbleListAdapter.ItemClickCallback {
    final TabMallCardFragment fragment;

    CollectActivityClickListener(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, View contentView, int type) {
        try {
            // The position is resolved through the list's adapter, the same way as for a tap on a
            // card.
            ActCardItem item = (ActCardItem) fragment.mXListView.getAdapter().getItem(position);
            ActivityInfo mActivityInfo = item.getFlActivityInfo();
            String activityId = mActivityInfo.getActivity_id();
            // A blank activity id sends no favorite request.
            if (!DateUtils.isBlank(activityId)) {
                // The fragment's context is cast to Activity; if it is not one, the exception is
                // caught and logged.
                FavoriteHelper helper = new FavoriteHelper((Activity) fragment.context);
                // The message says the activity is already in the favorites.
                helper.setCollectExistMsg("该活动已收藏");
                helper.collect(1, activityId);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
