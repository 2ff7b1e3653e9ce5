/*
 * Once the reset load completes, it applies the returned filter groups to the slide-filter adapter
 * and then calls the fragment's resetFilters, in that order.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterResetCallback implements Callback {
    final FilterPanelListener owner;

    FilterResetCallback(final FilterPanelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(final Object o) {
        this.applyResetFilters((List) o);
    }

    public void applyResetFilters(final List<FilterGroup> datas) {
        this.owner.fragment.slideFilterAdapter.updateData(datas);
        this.owner.fragment.resetFilters();
    }
}
