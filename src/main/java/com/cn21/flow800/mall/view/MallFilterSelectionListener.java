/*
 * Connects the slide-filter panel to the presenter using only the numeric group and filter ids. A
 * select adds a filter, a multi-select cancel removes one, and submit reloads the filter list;
 * clearing only records a statistics event.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.Logger;

class MallFilterSelectionListener implements SlideFilterAdapter.MultiFilterCallback {
    final MallFragment fragment;

    MallFilterSelectionListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int groupId, String strGroupId, int filterId, String strFilterID) {
        Logger.logDebug("TAG","选中加载动态筛选项");
        // The string ids from the panel are ignored; the presenter works with the integer ids.
        fragment.flowMallPresenter.selectFilter(groupId, filterId);
    }

    @Override
    public void onMultiSelect(int groupId, String strGroupId, int filterId, String strFilterID) {
        Logger.logDebug("TAG","取消加载");
        fragment.flowMallPresenter.cancelFilter(groupId, filterId);
    }

    @Override
    public void onClear() {
        // Only a statistics event named flowMall_select_complete is recorded; no presenter state
        // is reset here.
        StatisticsHelper.trackEvent(fragment.getActivity(), "flowMall_select_complete");

    }

    @Override
    public void onSubmit() {
        // Filters are reloaded with true before the flowMall_select_reset event is recorded.
        fragment.flowMallPresenter.loadFilters(true);
        StatisticsHelper.trackEvent(fragment.getActivity(), "flowMall_select_reset");

    }
}
