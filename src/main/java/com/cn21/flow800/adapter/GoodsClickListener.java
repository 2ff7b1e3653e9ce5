/*
 * Opens the order page for one goods item. A click records two statistics events using the
 * adapter's context, then starts PlaceOrderActivity with the goods id passed as the int extra
 * "goods_id".
 */
package com.cn21.flow800.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.Logger;

class GoodsClickListener implements View.OnClickListener {
    
    final BrandGoodsAdapter adapter;
    final int goodsId;
    
    GoodsClickListener(BrandGoodsAdapter adapter, int goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }
    
    @Override
    public void onClick(View v) {
        // An exception from tracking or from starting the activity is logged instead of
        // propagating out of the click.
        try {
            StatisticsHelper.trackEvent(adapter.context, "business_buygood");
            
            StatisticsHelper.trackEvent(adapter.context, "storedetails_confirmorder");
            
            Intent intent = new Intent(adapter.context, PlaceOrderActivity.class);
            intent.putExtra("goods_id", goodsId);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
