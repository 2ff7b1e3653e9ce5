/*
 * Receives the loaded filter groups as an untyped object, casts it to a list of FilterGroup and
 * passes that list to the home fragment's filter dialog.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

/**
 * 加载筛选过滤项目回调
 */
class FilterLoadCallback implements Callback {

    final HomePresenter owner;

    FilterLoadCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(Object data) {
        bindFilters((List<FilterGroup>) data);
    }

    public void bindFilters(List<FilterGroup> result) {
        owner.homeFragment.showFilterDialog(result);
    }
}
