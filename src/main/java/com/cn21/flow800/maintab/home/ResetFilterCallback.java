/*
 * Receives the filter manager's reset groups. It selects the hot tab, shows the groups and then
 * calls resetAll, which clears the presenter's filter state and reloads. The view is updated
 * before the reload starts.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

class ResetFilterCallback implements Callback {
    final ActivityListPresenter presenter;

    ResetFilterCallback(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCallback(Object obj) {
        applyFilters((List<FilterGroup>) obj);
    }

    public void applyFilters(List<FilterGroup> groupList) {
        presenter.view.selectHotTab();
        presenter.view.setFilterItems(groupList);
        presenter.resetAll();
    }
}
