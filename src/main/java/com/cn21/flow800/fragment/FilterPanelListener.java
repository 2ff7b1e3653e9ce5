/*
 * Relays slide-filter panel events to the home fragment. A multi-select reloads that group's items
 * into FilterCancelCallback, and a submit reloads the reset items into FilterResetCallback. Clear
 * and single select change no filter state.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;

class FilterPanelListener implements SlideFilterAdapter.MultiFilterCallback {
    final TabHomeFragment fragment;

    FilterPanelListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onSelect(final int groupIndex, final String groupName, final int itemIndex, final String itemName) {
    }

    @Override
    public void onMultiSelect(final int groupIndex, final String groupName, final int itemIndex, final String itemName) {
        this.fragment.filterTypeManager.loadCancelSelectFilterItems(groupIndex, new FilterCancelCallback(this, groupIndex));
    }

    @Override
    public void onClear() {
        // Clear only records an analytics event.
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "more_ok");
    }

    @Override
    public void onSubmit() {
        this.fragment.filterTypeManager.loadResetFilterItems(new FilterResetCallback(this));
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "more_reset");
    }
}
