/*
 * Saves the operator picked in the popup and tracks an event for it.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.popup.SelectMenuPopup;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.Logger;

class OperatorSelectListener implements SelectMenuPopup.SelectListener {
    final HomeSearchBarView searchBar;

    OperatorSelectListener(HomeSearchBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onSelect(int position) {
        // Popup positions start at 0 and stored operator numbers at 1, so position 0 saves 1.
        CitySelectionRecorder.saveOperator(searchBar.context, (position + 1));
        Logger.logMessage("运营商" + (position + 1) + "被点击");
        // Only operators 1 to 3 have events; any other choice is still saved and logged, but no
        // event is tracked.
        switch (position + 1) {
            case 1:
                StatisticsHelper.trackEvent(searchBar.context,
                        "operator_dx");
                break;
            case 2:
                StatisticsHelper.trackEvent(searchBar.context,
                        "operator_lt");
                break;
            case 3:
                StatisticsHelper.trackEvent(searchBar.context,
                        "operator_yd");
                break;
        }
    }
}
