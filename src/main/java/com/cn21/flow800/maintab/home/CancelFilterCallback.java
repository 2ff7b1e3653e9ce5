/*
 * Receives the filter manager's answer to a cancel, casts it to a list of FilterGroup and shows it
 * in the view. It then has the presenter restore the column at the stored position and reload. A
 * result that is not a List fails at the cast.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

class CancelFilterCallback implements Callback {
    final ActivityListPresenter presenter;
    final int position;

    CancelFilterCallback(ActivityListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCallback(Object obj) {
        applyFilters((List<FilterGroup>) obj);
    }

    public void applyFilters(List<FilterGroup> groupList) {
        presenter.view.setFilterItems(groupList);
        presenter.onFilterReset(position);
    }
}
