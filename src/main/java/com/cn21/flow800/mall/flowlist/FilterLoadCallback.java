/*
 * Applies freshly loaded default filter groups. It shows them, clears every filter id and orderId
 * on FlowMallPresenter, then reloads the first goods page with the stored keyword, province,
 * operator and sort.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterLoadCallback implements Callback {
	final FlowMallPresenter presenter;
	final boolean refresh;
	FilterLoadCallback(FlowMallPresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}

	@Override
	public void onCallback(Object object) {
		applyFilters((List<FilterGroup>) object);
	}

	public void applyFilters(List<FilterGroup> filterGroups) {
		presenter.view.showFilters(filterGroups);

		// The ids are cleared before the reload because the request reads them straight from the
		// presenter, so no earlier selection or order is sent.
		presenter.sizeFilterId = 0;
		presenter.orderId = 0;
		presenter.regionFilterId = 0;
		presenter.effectTypeFilterId = 0;
		presenter.timeFilterId = 0;

		presenter.view.setLoading(true);
		presenter.loadGoodsWithFilters(0, presenter.pageSize, presenter.keyword,
				presenter.provinceCode, presenter.operatorCode, presenter.sortType,
				presenter.sizeFilterId, presenter.regionFilterId, presenter.effectTypeFilterId,
				presenter.timeFilterId, presenter.orderId, refresh);
	}
}
