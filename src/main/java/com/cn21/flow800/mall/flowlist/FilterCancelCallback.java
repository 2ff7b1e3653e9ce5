/*
 * Handles the result of cancelling one filter. It shows the returned filter groups, clears the
 * matching filter id on FlowMallPresenter, resets the sort to 2 and reloads the first goods page
 * with the filters that remain.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterCancelCallback implements Callback {
	final FlowMallPresenter presenter;
	final int filterType;

	FilterCancelCallback(FlowMallPresenter presenter, int filterType) {
		this.presenter = presenter;
		this.filterType = filterType;
	}

	@Override
	public void onCallback(Object object) {
		applyCancel((List<FilterGroup>) object);
	}

	public void applyCancel(List<FilterGroup> filterGroups) {
		presenter.view.showFilters(filterGroups);

		// filterType 1 to 4 picks which presenter filter id is set to 0; any other value clears
		// nothing.
		switch (filterType) {
			case 1:
				presenter.sizeFilterId = 0;
				break;
			case 2:
				presenter.regionFilterId = 0;
				break;
			case 3:
				presenter.effectTypeFilterId = 0;
				break;
			case 4:
				presenter.timeFilterId = 0;
				break;
		}

		// 所有筛选都已取消时刷新
		boolean refresh = false;
		// refresh becomes true only when all four filter ids are 0 after this clear, and it is
		// handed on to RefreshCallback through loadGoodsWithFilters.
		if(presenter.sizeFilterId == 0 && presenter.regionFilterId == 0
				&& presenter.effectTypeFilterId == 0 && presenter.timeFilterId == 0){
			refresh = true;
		}

		presenter.sortType = 2;
		presenter.view.setLoading(true);
		presenter.loadGoodsWithFilters(0, presenter.pageSize, presenter.keyword,
				presenter.provinceCode, presenter.operatorCode, presenter.sortType,
				presenter.sizeFilterId, presenter.regionFilterId, presenter.effectTypeFilterId,
				presenter.timeFilterId, presenter.orderId,refresh);
	}
}
