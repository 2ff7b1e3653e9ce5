/*
 * Relays the reload that FlowMallPresenter.loadGoodsByOrder starts after clearing the filters to
 * the view: pages go to showFlowItemsPage and error statuses to setPage.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

class ListResetCallback implements GoodsListListener {
	final FlowMallPresenter presenter;

	ListResetCallback(FlowMallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoaded(int page, boolean isSearch, int pageSize, int isLast, int total, List<GoodsItem> flowItem) {
		presenter.view.showFlowItemsPage(page, isSearch, pageSize, isLast, total, flowItem);
	}

	@Override
	public void onError(int status) {
		presenter.view.setPage(status);
	}
}
