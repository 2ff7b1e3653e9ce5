/*
 * Receives the filter manager's updated groups after a selection and shows them before calling
 * onFilterChanged with the stored position and value. Because the value is parsed only in
 * onFilterChanged, the filter UI is already updated even if that parse throws.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

class SelectFilterCallback implements Callback {
    final ActivityListPresenter presenter;
    final int position;
    final String selectedValue;

    SelectFilterCallback(ActivityListPresenter presenter, int position, String selectedValue) {
        this.presenter = presenter;
        this.position = position;
        this.selectedValue = selectedValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCallback(Object obj) {
        applyFilters((List<FilterGroup>) obj);
    }

    public void applyFilters(List<FilterGroup> groupList) {
        presenter.view.setFilterItems(groupList);
        presenter.onFilterChanged(position, selectedValue);
    }
}
