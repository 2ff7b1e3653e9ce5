/*
 * Opens the place-order screen for a goods item from the collection list after logging the
 * my_collection_confirmorder event. When the user is not logged in, the goods id is handed to
 * IntentRouter's login-first route. Otherwise the activity starts directly.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class CollectionGoodsClickListener implements View.OnClickListener {
    final int goodsId;
    final CollectionGoodsAdapter adapter;

    CollectionGoodsClickListener(CollectionGoodsAdapter adapter, int goodsId) {
        this.adapter = adapter;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(adapter.context, "my_collection_confirmorder");
        if (!UserPrefs.isLoggedIn(FLApplication.getInstance())) {
            HashMap<String, Serializable> localHashMap = new HashMap<String, Serializable>();
            localHashMap.put("goods_id", goodsId);
            IntentRouter.startActivityAfterLogin(adapter.context, PlaceOrderActivity.class, localHashMap);
            return;
        }

        Intent intent = new Intent(adapter.context, PlaceOrderActivity.class);
        // Only the goods id is passed here. Unlike BuyClickListener, no goods_type extra is added.
        intent.putExtra("goods_id", goodsId);
        adapter.context.startActivity(intent);
    }
}
