/*
 * Relays results of FlowMallPresenter.loadMoreGoods to the view: refresh details go to showRefresh
 * and further items to showFlowItems. GoodsResultListener has no error method, so this class gets
 * no failure status.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

class LoadMoreCallback implements GoodsResultListener {
	final FlowMallPresenter presenter;

	LoadMoreCallback(FlowMallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onRefreshed(boolean refresh, int page, int total, int pageSize) {
		presenter.view.showRefresh(refresh,page,total,pageSize);
	}

	@Override
	public void onLoaded(int isLast, int total, int pageSize, int count, List<GoodsItem> flowItem) {
		presenter.view.showFlowItems(isLast, total, pageSize, count, flowItem);
	}
}
