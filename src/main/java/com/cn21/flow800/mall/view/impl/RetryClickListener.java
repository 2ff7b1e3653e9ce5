/*
 * Calls requestGoodsDetail on the place-order activity each time the retry view is clicked, so the
 * goods detail is loaded again.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	private final PlaceOrderActivity activity;

	RetryClickListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RetryClickListener.this.activity.requestGoodsDetail();
	}
}
