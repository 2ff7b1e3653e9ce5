/*
 * Forwards a finished detail load to DetailPresenter's view: the loaded detail goes to
 * onItemSelected, and an error status goes to onIndexChanged.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.bean.GoodsDetail;

class DetailPresenterCallback implements DetailLoadListener {
	final DetailPresenter presenter;

	DetailPresenterCallback(DetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoaded(GoodsDetail detail) {
		presenter.view.onItemSelected(detail);
	}

	@Override
	public void onError(int status) {
		// 错误处理
		presenter.view.onIndexChanged(status);
	}
}
