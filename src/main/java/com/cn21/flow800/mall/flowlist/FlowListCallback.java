/*
 * Handles the result of FlowMallPresenter.loadFlows. It stores the returned province and operator
 * codes, updates the view, resets the sort and every filter id, picks an orderId and then starts
 * the first goods load.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;

class FlowListCallback implements FlowLoadListener {
	final FlowMallPresenter presenter;
	final String keyword;
	final boolean refresh;

	FlowListCallback(FlowMallPresenter presenter, String keyword, boolean refresh) {
		this.presenter = presenter;
		this.keyword = keyword;
		this.refresh = refresh;
	}

	@Override
	public void onLoaded(OperatorFlowInfo flowInfo) {
		// A null keyword marks plain browsing; any non-null keyword, even an empty one, counts as
		// a search.
		boolean isSearch = keyword != null;
		presenter.provinceCode = flowInfo.getProvince_code();
		presenter.operatorCode = flowInfo.getOperator_code();
		presenter.view.updateFlow(isSearch,flowInfo);
		//流量详情view
		presenter.view.showFlowDetail(flowInfo);

		presenter.sortType = 2;
		presenter.view.showLoginPrompt();
		presenter.filterLoader.reSetAllType();
		presenter.sizeFilterId = 0;
		presenter.regionFilterId = 0;
		presenter.effectTypeFilterId = 0;
		presenter.timeFilterId = 0;
		presenter.orderId = 0;


		//如果有流量项，取出第一项ID作为orderId，否则orderId为0

		if(flowInfo != null && flowInfo.getEffect_total() > 0){
			presenter.orderId = flowInfo.getFlow_items().get(0).getItems_id();
		}

		presenter.view.setSortTitle(keyword);
		UserPrefs.setRechargeHistory(presenter.context, keyword);
		presenter.loadGoods(refresh,keyword, presenter.provinceCode, presenter.operatorCode,
				presenter.sortType, presenter.sizeFilterId);

	}

	@Override
	public void onError(int status) {
		// A failed refresh shows page state 3 whatever status was reported; otherwise the reported
		// status is shown.
		if(refresh){
			presenter.view.setPage(3);
		}else {
			presenter.view.setPage(status);
		}
	}
}
