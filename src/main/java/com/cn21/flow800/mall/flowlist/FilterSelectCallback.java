/*
 * Handles the result of selecting one filter option. It shows the returned filter groups, stores
 * the chosen id in the presenter field for that filter type, records a statistics event, and
 * reloads the first goods page with all current filters.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterSelectCallback implements Callback {
	final FlowMallPresenter presenter;
	final int filterType;
	final int filterId;
	FilterSelectCallback(FlowMallPresenter presenter, int filterType, int filterId) {
		this.presenter = presenter;
		this.filterType = filterType;
		this.filterId = filterId;
	}

	@Override
	public void onCallback(Object object) {
		applySelection((List<FilterGroup>) object);
	}

	public void applySelection(List<FilterGroup> filterGroups) {
		presenter.view.showFilters(filterGroups);

		// Types 1 to 4 set sizeFilterId, regionFilterId, effectTypeFilterId and timeFilterId in
		// that order; any other type stores nothing and tracks no event, but the reload below
		// still runs.
		switch (filterType) {
			case 1:
				presenter.sizeFilterId = filterId;
				// 流量大小筛选点击
				StatisticsHelper.trackEvent(presenter.context, "flowMall_select_flowsize_ID");
				break;
			case 2:
				presenter.regionFilterId = filterId;
				// 生效地点筛选点击
				StatisticsHelper.trackEvent(presenter.context, "flowMall_select_effectregion_ID");
				break;
			case 3:
				presenter.effectTypeFilterId = filterId;
				// 生效类型筛选点击
				StatisticsHelper.trackEvent(presenter.context, "flowMall_select_effecttype_ID");
				break;
			case 4:
				presenter.timeFilterId = filterId;
				// 时间限制筛选点击
				StatisticsHelper.trackEvent(presenter.context, "flowMall_select_timelimit_ID");
				break;
		}

		// This uses the overload without a refresh argument, so refresh is false and
		// RefreshCallback skips hideProgress.
		presenter.view.setLoading(true);
		presenter.loadGoodsWithFilters(0, presenter.pageSize, presenter.keyword,
				presenter.provinceCode, presenter.operatorCode, presenter.sortType,
				presenter.sizeFilterId, presenter.regionFilterId, presenter.effectTypeFilterId,
				presenter.timeFilterId, presenter.orderId);
	}
}
