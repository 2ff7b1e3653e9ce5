/*
 * Reports the fixed analytics event "applyrefund_refunddetails" through StatisticsHelper on each
 * click, using the held activity as context. It changes no screen state and does not navigate.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ApplyRefundDetailsClickListener implements View.OnClickListener {
	private final ApplyRefundActivity activity;

	ApplyRefundDetailsClickListener(ApplyRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		StatisticsHelper.trackEvent(this.activity,"applyrefund_refunddetails");
	}
}
