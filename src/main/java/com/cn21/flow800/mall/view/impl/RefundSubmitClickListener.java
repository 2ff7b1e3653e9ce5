/*
 * Asks the refund activity for refund progress on its orderId. The id is read when the click
 * happens, not at construction.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RefundSubmitClickListener implements View.OnClickListener {
	private final RefundProcessActivity activity;

	RefundSubmitClickListener(RefundProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.requestRefundProgress(this.activity.orderId);
	}
}
