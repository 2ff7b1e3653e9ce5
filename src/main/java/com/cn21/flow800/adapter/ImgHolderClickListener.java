/*
 * Opens the order page for a sale item when it is tapped, using the goods id the holder holds at
 * click time.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

/**
 * 商品项的点击事件
 */
class ImgHolderClickListener implements View.OnClickListener {
    final ActivityInfoAdapter.SaleViewHolder.ImgListAdapter.ImgHolder holder;
    final ActivityInfoAdapter.SaleViewHolder.ImgListAdapter adapter;

    ImgHolderClickListener(ActivityInfoAdapter.SaleViewHolder.ImgListAdapter.ImgHolder holder,
            ActivityInfoAdapter.SaleViewHolder.ImgListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An id of zero or below counts as unset, so tapping such an item does nothing.
        if (holder.goodsId > 0) {
            IntentRouter.openPlaceOrder(v.getContext(), holder.goodsId);
        }
    }
}
