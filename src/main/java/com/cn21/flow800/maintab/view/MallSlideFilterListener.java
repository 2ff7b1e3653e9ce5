package com.cn21.flow800.maintab.view;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.Logger;

/**
 * Forwards slide-filter choices to presenter2 and keeps homeFlowSortView and sortHeader in the
 * same highlight state.
 */
class MallSlideFilterListener implements SlideFilterAdapter.FilterCallback {

    final TabMallActFragment fragment;

    MallSlideFilterListener(TabMallActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPriceSelect(int groupPosition, String type, String price, String optionName) {
        fragment.homeFlowSortView.collapse();
        fragment.sortHeader.collapse();
        if (groupPosition == 0) {
            // price must be an integer string, or parseInt throws NumberFormatException, which
            // nothing here catches; in group 0, values of 3 or more highlight both bars.
            if (Integer.parseInt(price) >= 3) {
                fragment.homeFlowSortView.highlight();
                fragment.sortHeader.highlight();
            } else {
                fragment.homeFlowSortView.unhighlight();
                fragment.sortHeader.unhighlight();
            }
        }

        fragment.presenter2.filterByPrice(groupPosition, price);
    }

    @Override
    public void onSelect(int groupPosition, String type, int optionId, String optionName) {
        if (groupPosition == 0) {
            fragment.homeFlowSortView.unhighlight();
            fragment.sortHeader.unhighlight();
        }
        // Only group 0 with the "活动类型" type passes the option id; every other choice sends -1.
        if (groupPosition == 0 && type.equals("活动类型")) {
            fragment.presenter2.filterByType(groupPosition, optionId);
        } else {
            fragment.presenter2.filterByType(groupPosition, -1);
        }
    }

    @Override
    public void onClear() {
        // A typed custom price is committed once; the confirmed flag stops a repeated commit. An
        // input of "-" alone is sent as "-1".
        boolean dismiss = fragment.filterAdapter.isPriceConfirmed();
        if (!dismiss) {
            Logger.logDebug("Home", "点击键盘完成：" + dismiss);
            String price = fragment.filterAdapter.getPriceInput();
            if (price.equals("-")) {
                price = "-1";
            }

            fragment.presenter2.filterByCustomPrice(price);
            fragment.filterAdapter.setPriceConfirmed(true);
        }
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_ok");
    }

    @Override
    public void onSubmit() {
        fragment.presenter2.resetFilters();
        StatisticsHelper.trackEvent(fragment.getActivity(), "more_reset");
    }
}
