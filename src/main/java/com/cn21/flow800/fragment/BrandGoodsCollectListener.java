/*
 * Reacts to the outcome of collecting a goods item by posting a ContractPeriodFilter event on the
 * default EventBus. It posts the same event on success and when the item is already collected.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model2.ContractPeriodFilter;

import org.greenrobot.eventbus.EventBus;

class BrandGoodsCollectListener extends FavoriteHelper.FavoriteCollectListener {

    final BrandGoodsLongClickListener listener;

    BrandGoodsCollectListener(BrandGoodsLongClickListener l) {
        this.listener = l;
    }

    @Override
    public void doSuccess() {
        // Posting the same event for an existing favorite lets subscribers handle both outcomes in
        // one way.
        EventBus.getDefault().post(new ContractPeriodFilter());
    }

    @Override
    public void doExist() {
        EventBus.getDefault().post(new ContractPeriodFilter());
    }

}
