/*
 * Handles a pick in the operator menu by saving a one-based operator type through
 * CitySelectionRecorder and logging a matching analytics event.
 */
package com.cn21.flow800.fragment;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.popup.SelectMenuPopup;
import com.cn21.flow800.util.CitySelectionRecorder;

class OperatorSelectListener implements SelectMenuPopup.SelectListener {
    final TabHomeFragment fragment;

    OperatorSelectListener(final TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override
    public void onSelect(final int index) {
        // The menu index is zero-based and the saved type is one-based, so index 0 saves type 1
        // and index 2 saves type 3.
        CitySelectionRecorder.saveOperatorType(this.fragment.getActivity(), index + 1);
        switch (index + 1) {
            case 1: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "operator_dx");
                break;
            }
            case 2: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "operator_yd");
                break;
            }
            case 3: {
                StatisticsHelper.trackEvent(this.fragment.getActivity(), "operator_lt");
                break;
            }
            // Types above 3 are still saved, but they log no event.
            default: {
                break;
            }
        }
    }
}
