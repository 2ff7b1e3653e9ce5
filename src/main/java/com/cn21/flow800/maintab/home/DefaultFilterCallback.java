/*
 * Receives the filter manager's default filter groups and only shows them in the view. Unlike the
 * select, cancel and reset callbacks, it changes no presenter state and starts no load.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

class DefaultFilterCallback implements Callback {
    final ActivityListPresenter presenter;

    DefaultFilterCallback(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCallback(Object obj) {
        applyFilters((List<FilterGroup>) obj);
    }

    public void applyFilters(List<FilterGroup> groupList) {
        presenter.view.setFilterItems(groupList);
    }
}
