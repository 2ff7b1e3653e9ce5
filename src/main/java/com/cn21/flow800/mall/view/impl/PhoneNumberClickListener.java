/*
 * Sends the "confimorder_phonenumber" analytics event when the attached view on the place-order
 * screen is clicked; the click has no other effect.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class PhoneNumberClickListener implements View.OnClickListener {

	private final PlaceOrderActivity activity;

	PhoneNumberClickListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		StatisticsHelper.trackEvent(this.activity,"confimorder_phonenumber");
	}
}
