/*
 * Relays goods loads started by FlowMallPresenter.loadGoodsWithFilters to the view, with a
 * progress step around both outcomes that the refresh flag controls.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

class RefreshCallback implements GoodsListListener {
	final FlowMallPresenter presenter;
	final boolean refresh;
	RefreshCallback(FlowMallPresenter presenter,boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}

	@Override
	public void onLoaded(int page, boolean isLast, int pageSize, int total, int count, List<GoodsItem> flowItem) {
		// showProgress always runs first, and only when refresh is true does hideProgress follow,
		// before the page or error is shown.
		presenter.view.showProgress();
		if(refresh){
			presenter.view.hideProgress();
		}
		presenter.view.showFlowItemsPage(page, isLast, pageSize, total, count, flowItem);
	}

	@Override
	public void onError(int status) {
		presenter.view.showProgress();
		if(refresh){
			presenter.view.hideProgress();
		}
		presenter.view.setPage(status);
	}
}
