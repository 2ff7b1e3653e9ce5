/*
 * Connects the slide-filter panel to the mall fragment. Price and option choices become
 * selectFilter calls on the presenter. The confirm action applies a typed price range once, and
 * the reset action clears all filters.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.Logger;

/**
 * Forwards slide-filter choices to activityListPresenter and keeps homeFlowSortView and sortHeader in the
 * same highlight state.
 */
class MallSlideFilterListener implements SlideFilterAdapter.FilterCallback {

    final TabMallActFragment fragment;

    MallSlideFilterListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPriceSelect(int groupPosition, String type, String price, String optionName) {
        fragment.homeFlowSortView.selectLocalTab();
        fragment.sortHeader.selectChooseSort();
        if (groupPosition == 0) {
            // price must be a whole-number string, or parseInt throws; 3 or more shows the
            // highlighted local state in both bars, and lower values show the normal one.
            if (Integer.parseInt(price) >= 3) {
                fragment.homeFlowSortView.showLocalSelected();
                fragment.sortHeader.showChooseText();
            } else {
                fragment.homeFlowSortView.showLocalNormal();
                fragment.sortHeader.showNormalText();
            }
        }

        fragment.activityListPresenter.selectFilter(groupPosition, price);
    }

    @Override
    public void onSelect(int groupPosition, String type, int optionId, String optionName) {
        if (groupPosition == 0) {
            fragment.homeFlowSortView.showLocalNormal();
            fragment.sortHeader.showNormalText();
        }
        // Only the option list whose type is this literal in group 0 sends its option id; every
        // other selection sends -1.
        if (groupPosition == 0 && type.equals("活动类型")) {
            fragment.activityListPresenter.selectFilter(groupPosition, String.valueOf(optionId));
        } else {
            fragment.activityListPresenter.selectFilter(groupPosition, String.valueOf(-1));
        }
    }

    @Override
    public void onClear() {
        // Skipped when the price is already applied, so repeated confirms do not resend it; a
        // range of "-" is sent as "-1".
        boolean dismiss = fragment.filterAdapter.isPriceApplied();
        if (!dismiss) {
            Logger.logDebug("Home", "点击键盘完成：" + dismiss);
            String price = fragment.filterAdapter.getPriceRange();
            if (price.equals("-")) {
                price = "-1";
            }

            fragment.activityListPresenter.setPriceRange(price);
            fragment.filterAdapter.setPriceApplied(true);
        }
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_ok");
    }

    @Override
    public void onSubmit() {
        fragment.activityListPresenter.resetFilter();
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_reset");
    }
}
