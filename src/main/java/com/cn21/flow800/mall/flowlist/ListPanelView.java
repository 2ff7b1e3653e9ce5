/*
 * Abstract PaymentTask subtype that declares retry, request-building and empty-state hooks.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.recharge.PaymentTask;

public abstract class ListPanelView  extends PaymentTask{

	public abstract void showRetry();

	public abstract void createRequestBuilder();

	public abstract void hideEmpty();
}
