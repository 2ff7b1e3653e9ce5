/*
 * Forwards choices from the slide filter panel to the home presenter. When a price is chosen, both
 * sort bars are marked. Clear and submit each log a statistics event.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;

class TabHomeFilterCallback implements SlideFilterAdapter.FilterCallback {
    final TabHomeFragmentV22 fragment;

    TabHomeFilterCallback(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPriceSelect(int i, String min, String max, String sign) {
        fragment.mHomeSortbarViewInside.showLocalSelected();
        fragment.sortBar.showLocalSelected();
        fragment.mHomeSortbarViewInside.showLocalSelected();
        // Only the upper price bound is passed on, keyed by the row index.
        fragment.homePresenter.selectFilter(i, max);
    }

    @Override
    public void onSelect(int pos, String filterName, int tag, String tagName) {
        // Only row 0, when its name matches this literal, forwards its tag. Every other selection
        // sends -1.
        if (pos == 0 && filterName.equals("活动类型")) {
            fragment.homePresenter.selectFilter(pos, String.valueOf(tag));
        } else {
            fragment.homePresenter.selectFilter(pos, String.valueOf(-1));
        }
    }

    @Override
    public void onClear() {
        fragment.homePresenter.setPriceRange("-1");
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_ok");
    }

    @Override
    public void onSubmit() {
        fragment.homePresenter.resetFilter();
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_reset");
    }
}
