/*
 * Opens the place-order screen for the order summary tapped in the order list and passes on its
 * goods id, bound app id and goods type. A logged-out user goes through IntentRouter's login-first
 * route with the three values in a map. A logged-in user gets a direct intent carrying the same
 * three extras.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.bean.OnItemClickListener;
import com.cn21.flow800.mall.bean.OrderSummary;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class GoodsOrderClickListener implements OnItemClickListener {
	
	private final OrderListActivity activity;

	GoodsOrderClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int pos, Object data) {
		// The item data is cast to OrderSummary, so the list must supply that type; anything else
		// throws ClassCastException.
		GoodsOrderClickListener.this.openPlaceOrder(pos, (OrderSummary) data);
	}
	
	public void openPlaceOrder(int pos, OrderSummary orderSummary) {
		if (!UserPrefs.isLoggedIn(FLApplication.getInstance())) {
			HashMap<String, Serializable> bundle = new HashMap<>();
			// The keys are the same as the extra names in the else branch, so both routes hand
			// over identical values.
			bundle.put("goods_id", orderSummary.getGoods_id());
			bundle.put("bind_appid", orderSummary.getBand_app_id());
			bundle.put("goods_type", orderSummary.getGoods_type());
			IntentRouter.startActivityAfterLogin(this.activity, PlaceOrderActivity.class, bundle);
		} else {
			Intent intent = new Intent(this.activity, PlaceOrderActivity.class);
			intent.putExtra("goods_id", orderSummary.getGoods_id());
			intent.putExtra("bind_appid", orderSummary.getBand_app_id());
			intent.putExtra("goods_type", orderSummary.getGoods_type());
			this.activity.startActivity(intent);
		}
	}
}
