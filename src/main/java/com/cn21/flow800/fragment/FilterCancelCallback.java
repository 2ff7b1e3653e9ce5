/*
 * Receives the filter groups reloaded after a selection in one group is cancelled. It replaces the
 * slide-filter adapter's data with them, then posts a multi-select event for the group index
 * captured at construction.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterCancelCallback implements Callback {
    final FilterPanelListener owner;
    final int position;

    FilterCancelCallback(final FilterPanelListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCallback(final Object o) {
        this.applyFilters((List) o);
    }

    public void applyFilters(final List<FilterGroup> datas) {
        this.owner.fragment.slideFilterAdapter.updateData(datas);
        this.owner.fragment.postMultiSelectEvent(this.position);
    }
}
