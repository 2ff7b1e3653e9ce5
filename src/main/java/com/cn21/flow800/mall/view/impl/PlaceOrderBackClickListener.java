/*
 * Serves the icon beside the phone field. While the field has focus and holds text, a click
 * empties the field and restores the contacts icon; otherwise the click asks the activity to
 * request contact permission.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.R;

class PlaceOrderBackClickListener implements View.OnClickListener {
	private final PlaceOrderActivity activity;

	PlaceOrderBackClickListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// getText is checked for null before toString, so the emptiness test cannot throw.
		if (PlaceOrderBackClickListener.this.activity.etRechargeNum.hasFocus()
				&& PlaceOrderBackClickListener.this.activity.etRechargeNum.getText() != null
				&& !PlaceOrderBackClickListener.this.activity.etRechargeNum.getText().toString().isEmpty()) {
			PlaceOrderBackClickListener.this.activity.etRechargeNum.setText("");
			PlaceOrderBackClickListener.this.activity.ivContact.setImageResource(R.drawable.common_contacts);
		} else {
			PlaceOrderBackClickListener.this.activity.requestContactPermission();
		}
	}
}
