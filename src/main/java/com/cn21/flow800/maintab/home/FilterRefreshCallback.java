/*
 * Shows the delivered filter groups in the home fragment's filter dialog. It then tells the
 * presenter that the filter changed, using the tab position and name captured when this callback
 * was built.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

/**
 * 绑定筛选项后按标签重新加载
 */
class FilterRefreshCallback implements Callback {

    final HomePresenter owner;

    final int position;

    final String tabName;

    FilterRefreshCallback(HomePresenter owner, int position, String tabName) {
        this.owner = owner;
        this.position = position;
        this.tabName = tabName;
    }

    @Override
    public void onCallback(Object data) {
        refreshFilters((List<FilterGroup>) data);
    }

    public void refreshFilters(List<FilterGroup> filterGroups) {
        owner.homeFragment.showFilterDialog(filterGroups);
        // The dialog is updated first and the presenter is notified after, in that order, with the
        // stored position and tab name.
        owner.onFilterChanged(position, tabName);
    }
}
