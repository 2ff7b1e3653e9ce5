/*
 * Adds a goods item to the favorites when its bubble-menu entry is chosen after a long press. It
 * reads the goods at position minus one and skips it when its goods id is 0. Otherwise it builds a
 * FavoriteHelper on the fragment's context and calls collect(3, id), with a fixed message for an
 * item that is already collected. Exceptions are logged and swallowed.
 */
package com.cn21.flow800.fragment;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.Logger;

class BrandGoodsLongClickListener implements BubbleListAdapter.ItemClickCallback {

    final BrandGoodsFragment fragment;

    BrandGoodsLongClickListener(BrandGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(View adapterView, int position, View clickedView, int id) {
        Logger.logDebug("TAG", "进入商店列表长按功能>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        //长按商品列表下的商品达到收藏效果

        try {
            StatisticsHelper.trackEvent(fragment.context, "business_goodcollect");

            GoodsInfo item = fragment.items.get(position - 1);
            int goodsId = item.getGoods_id();

            if (goodsId != 0) {
                // The fragment's context is cast to Activity, so a context that is not an Activity
                // throws here and the catch logs it.
                FavoriteHelper helper = new FavoriteHelper((Activity) fragment.context);
                helper.setCollectExistMsg("该商品已收藏");
                helper.collect(3, Integer.toString(goodsId));

                // The listener posts a ContractPeriodFilter event when collecting succeeds or the
                // item already exists.
                helper.setCollectListener(new BrandGoodsCollectListener(this));
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
