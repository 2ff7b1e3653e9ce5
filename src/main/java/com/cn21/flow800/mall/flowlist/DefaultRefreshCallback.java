/*
 * Relays the result of a goods load started by FlowMallPresenter.refreshGoods to the presenter's
 * view: a loaded page goes to showFlowItemsPage unchanged, and an error status goes to setPage.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

class DefaultRefreshCallback implements GoodsListListener {
	final FlowMallPresenter presenter;

	DefaultRefreshCallback(FlowMallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onError(int status) {
		presenter.view.setPage(status);
	}

	@Override
	public void onLoaded(int page, boolean isSearch, int pageSize, int isLast, int total, List<GoodsItem> flowItem) {
		presenter.view.showFlowItemsPage(page, isSearch, pageSize, isLast, total, flowItem);
	}
}
