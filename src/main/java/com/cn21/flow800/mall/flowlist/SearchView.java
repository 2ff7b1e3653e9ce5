/*
 * Abstract PaymentTask subtype that is also a KeywordListener, declaring keyword, sort and search
 * hooks plus a request builder that returns a string.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.recharge.PaymentTask;

public abstract class SearchView extends PaymentTask implements KeywordListener{

	public abstract void setKeyword(String keyword);

	public abstract String createRequestBuilder();

	public abstract void setSortType(int sortType);

	public abstract void onSearch(String flow, int operator);
}
