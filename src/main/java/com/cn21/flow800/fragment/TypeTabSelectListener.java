/*
 * Selection handler for the activity type tabs. It maps the tab position to the fragment's
 * typeIndex, restarts paging, clears the type filters, posts a filter event and logs a per-tab
 * analytics event.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.FLTabLayout;

class TypeTabSelectListener implements FLTabLayout.TabSelectListener {
    final TabHomeFragment fragment;

    TypeTabSelectListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onTabSelected(final int position) {
        // Position 4 maps to typeIndex 5, while positions 0 to 3 map to themselves, so this
        // listener never sets typeIndex 4.
        if (position == 4) {
            this.fragment.typeIndex = 5;
        } else {
            this.fragment.typeIndex = position;
        }
        this.fragment.pageIndex = 0;
        this.fragment.filterTypeManager.reSetAllType();
        this.fragment.postFilterEvent();
        // A position outside 0 to 4 still updates typeIndex and the filter state, but logs no
        // event.
        switch (position) {
            case 0: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_all");
                break;
            }
            case 1: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_flow");
                break;
            }
            case 2: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_phonecharge");
                break;
            }
            case 3: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_phonecard");
                break;
            }
            case 4: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "act_type_phone");
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onTabReselected(final int position) {
    }
}
