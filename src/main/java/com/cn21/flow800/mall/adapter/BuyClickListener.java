/*
 * Handles the buy button of a mall row. It records an analytics event, then opens the place-order
 * screen with the goods id and type. A logged-out user goes through IntentRouter's login-first
 * route instead, which is given only the goods id.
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

class BuyClickListener implements View.OnClickListener {
	final int goodsId;
	final int goodsType;
	final MallSmoothAdapter adapter;

	BuyClickListener(MallSmoothAdapter adapter, int goodsId, int goodsType) {
		this.adapter = adapter;
		this.goodsId = goodsId;
		this.goodsType = goodsType;
	}

	@Override
	public void onClick(View v) {
		StatisticsHelper.trackEvent(adapter.context, "flowMall_confirmorder");
		// Login state is read through the application instance, while the analytics event and the
		// navigation use the adapter's context.
		if (!UserPrefs.isLoggedIn(FLApplication.getInstance())) {
			HashMap<String, Serializable> localHashMap = new HashMap<String, Serializable>();
			localHashMap.put("goods_id", goodsId);
			IntentRouter.startActivityAfterLogin(adapter.context, PlaceOrderActivity.class, localHashMap);
			return;
		}

		Intent intent = new Intent(adapter.context, PlaceOrderActivity.class);
		intent.putExtra("goods_id", goodsId);
		intent.putExtra("goods_type", goodsType);
		adapter.context.startActivity(intent);
	}
}
