/*
 * Finishes the place-order activity on click, with no confirmation step and no other cleanup
 * first.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class PlaceOrderCloseClickListener implements View.OnClickListener {
	private final PlaceOrderActivity activity;

	PlaceOrderCloseClickListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
