/*
 * Abstract PaymentTask subtype that declares request-building, flow-display and loading-hide hooks
 * for subclasses.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.recharge.PaymentTask;

public abstract class FilterPanelView extends PaymentTask {

	public abstract void createRequestBuilder();

	public abstract void showFlows(String title, int operator);

	public abstract void hideLoading();

}
