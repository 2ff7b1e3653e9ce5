/*
 * Finishes the refund process activity on click; nothing else is done first.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class RefundCloseClickListener implements View.OnClickListener {

	private final RefundProcessActivity activity;

	RefundCloseClickListener(RefundProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
