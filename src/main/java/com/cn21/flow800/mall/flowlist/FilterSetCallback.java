/*
 * Shows filter groups loaded by FlowMallPresenter.loadFilters(false), without touching any filter
 * id or starting a goods load; the untyped callback object is cast to a list of FilterGroup.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterSetCallback implements Callback {
	final FlowMallPresenter presenter;

	FilterSetCallback(FlowMallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCallback(Object object) {
		showFilters((List<FilterGroup>) object);
	}

	public void showFilters(List<FilterGroup> filterGroups) {
		presenter.view.showFilters(filterGroups);
	}
}
