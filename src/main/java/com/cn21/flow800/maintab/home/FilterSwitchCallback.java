/*
 * Shows the delivered filter groups in the filter dialog, then asks the presenter to reset the
 * filter at the position fixed when this callback was created.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

/**
 * 绑定筛选项后重置对应位置
 */
class FilterSwitchCallback implements Callback {

    final HomePresenter owner;

    /**
     * The tab position is set once in the constructor and passed unchanged to onFilterReset.
     */
    final int position;

    FilterSwitchCallback(HomePresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCallback(Object data) {
        switchFilters((List<FilterGroup>) data);
    }

    public void switchFilters(List<FilterGroup> filterGroups) {
        owner.homeFragment.showFilterDialog(filterGroups);
        owner.onFilterReset(position);
    }
}
