/*
 * Handler for the more-types button. It logs an analytics event and asks filterTypeManager to load
 * the default filter items, which FilterLoadCallback then shows in the slide-filter dialog.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class FilterClickListener implements View.OnClickListener {
    final TabHomeFragment fragment;

    FilterClickListener(final TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_more");
        this.fragment.filterTypeManager.loadDefaultFilterItems(new FilterLoadCallback(this));
    }
}
