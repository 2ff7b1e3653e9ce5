/*
 * Result handler for a FavoriteHelper collect request. It posts a new PriceRangeFilter on the
 * default EventBus both when collecting succeeds and when the item already exists, so subscribers
 * receive the same event in either case.
 */
package com.cn21.flow800.fragment;

import org.greenrobot.eventbus.EventBus;

import com.cn21.flow800.model2.PriceRangeFilter;
import com.cn21.flow800.favorite.FavoriteHelper;

class CollectResultListener extends FavoriteHelper.FavoriteCollectListener {
    final BrandActBubbleListener listener;

    CollectResultListener(BrandActBubbleListener listener) {
        this.listener = listener;
    }

    @Override
    public void doSuccess() {
        EventBus.getDefault().post(new PriceRangeFilter());
    }

    @Override
    public void doExist() {
        EventBus.getDefault().post(new PriceRangeFilter());
    }
}
