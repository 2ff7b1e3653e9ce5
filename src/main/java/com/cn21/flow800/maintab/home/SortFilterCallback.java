/*
 * After a sort change, clears the activity list, shows the delivered filter groups in the dialog
 * and then has the presenter reset everything.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

/**
 * 清空列表并重新绑定筛选项
 */
class SortFilterCallback implements Callback {

    final HomePresenter owner;

    SortFilterCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(Object data) {
        applySortFilters((List<FilterGroup>) data);
    }

    public void applySortFilters(List<FilterGroup> filterGroups) {
        // The list is cleared and the dialog updated before resetAll is called, in that order.
        owner.homeFragment.clearActivityList();
        owner.homeFragment.showFilterDialog(filterGroups);
        owner.resetAll();
    }
}
