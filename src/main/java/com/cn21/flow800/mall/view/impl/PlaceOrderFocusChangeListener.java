/*
 * Reacts to focus changes on the watched field. On gaining focus it shows the touch overlay, gives
 * it a listener that clears focus, and sets the clear icon. On losing focus it restores the
 * contacts icon and calls showCoupon when the trimmed text is not a valid phone number.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.PhoneUtils;

class PlaceOrderFocusChangeListener implements View.OnFocusChangeListener {

	final PlaceOrderActivity activity;

	PlaceOrderFocusChangeListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.activity.flTouchFocus.setVisibility(View.VISIBLE);
			// A new FocusClearTouchListener is set on each focus gain and replaces the one set
			// before.
			PlaceOrderFocusChangeListener.this.activity.flTouchFocus.setOnTouchListener(new FocusClearTouchListener(this));
			this.activity.ivContact.setImageResource(R.drawable.common_write_close);
		} else {
			this.activity.ivContact.setImageResource(R.drawable.common_contacts);
			if (!PhoneUtils.isPhoneNumber(PlaceOrderFocusChangeListener.this.activity.etRechargeNum.getText().toString().trim()))
				PlaceOrderFocusChangeListener.this.activity.showCoupon();
		}
	}
}
