/*
 * Opens the goods detail screen when a row in a brand's goods list is tapped, after recording
 * three statistics events. The adapter position is one ahead of the item index, so position 1 maps
 * to items.get(0). Any exception, such as an out-of-range index, is logged and the tap is
 * otherwise ignored.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class BrandGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final BrandGoodsFragment fragment;

    BrandGoodsItemClickListener(BrandGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.logDebug("TAG", "进入商店列表点击功能>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // 点击商品列表跳转到商品详情
        try {
            StatisticsHelper.trackEvent(fragment.context, "business_viewgood");
            StatisticsHelper.trackEvent(fragment.context, "storedetails_goods");
            StatisticsHelper.trackEvent(fragment.context, "storedetails_goodsdetails");
            // Position 0 gives index -1, which throws and lands in the catch below, so no screen
            // opens.
            GoodsInfo item = fragment.items.get(position - 1);
            IntentRouter.openGoodsDetail(fragment.context, item.getGoods_id());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
