/*
 * Handles a tap on a brand activity's bubble menu. It records a statistics event, looks up the
 * tapped ActivityInfo in the fragment's items and asks FavoriteHelper to collect it, with
 * CollectResultListener receiving the result. Any exception is logged rather than thrown.
 */
package com.cn21.flow800.fragment;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

/**
 * 品牌活动气泡列表点击回调
 */
class BrandActBubbleListener implements BubbleListAdapter.ItemClickCallback {
    final BrandActFragment fragment;

    BrandActBubbleListener(BrandActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position, View parent, int itemId) {
        try {
            StatisticsHelper.trackEvent(fragment.context, "business_viewact");
            // Positions are offset by one: position 1 reads items index 0, and position 0 gives
            // index -1, which throws and ends in the catch.
            ActivityInfo ai = fragment.items.get(position - 1);
            final String actId = ai.getActivity_id();
            // A blank activity id skips collecting entirely, although the statistics event has
            // already been recorded.
            if (!DateUtils.isBlank(actId)) {
                FavoriteHelper fh = new FavoriteHelper((Activity) fragment.context);
                fh.setCollectExistMsg("该活动已收藏");
                fh.collect(1, actId);
                fh.setCollectListener(new CollectResultListener(this));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
