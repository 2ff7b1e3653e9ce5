/*
 * Final step in opening the filter panel: the default groups loaded by filterTypeManager replace
 * the slide-filter adapter's data, then the dialog is shown.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterLoadCallback implements Callback {
    final FilterClickListener owner;

    FilterLoadCallback(final FilterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(final Object o) {
        this.showFilters(
                (List) o
        );
    }

    public void showFilters(final List<FilterGroup> datas) {
        // The data is updated before show, so the dialog opens with the groups just loaded.
        this.owner.fragment.slideFilterAdapter.updateData(datas);
        this.owner.fragment.slideFilterDialog.show();
    }
}
