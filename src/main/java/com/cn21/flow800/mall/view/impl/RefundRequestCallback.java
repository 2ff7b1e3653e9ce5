/*
 * Handles the result of a refund-progress request for the refund screen. On success it clears the
 * busy state and shows the returned status. An expired login opens the relogin dialog, a server
 * error shows the empty view and a network error shows the loading view.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.bean.OrderStatus;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class RefundRequestCallback extends ApiCallback {
	private final RefundProcessActivity activity;

	RefundRequestCallback(RefundProcessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object, String msg) {
		// The payload is cast to OrderStatus, so the request must deliver that type.
		handleRefundResult((OrderStatus) object, msg);
	}

	public void handleRefundResult(OrderStatus orderStatus, String msg) {
		RefundRequestCallback.this.activity.setBusy(false);
		RefundRequestCallback.this.activity.showRefundProgress(orderStatus);
	}

	@Override
	public void onLogionExpiredError(String meta, String msg) {
		// Each error override calls super first, so the base handling runs before the screen is
		// updated.
		super.onLogionExpiredError(meta, msg);
		SessionDialogs.showReloginDialog(this.activity, false);
	}

	@Override
	public void onServerError(String meta, String msg) {
		super.onServerError(meta, msg);
		this.activity.setEmptyVisible(true);
	}

	@Override
	public void onNetworkError(String meta, String msg) {
		super.onNetworkError(meta, msg);
		this.activity.setLoadingVisible(true);
	}

}
