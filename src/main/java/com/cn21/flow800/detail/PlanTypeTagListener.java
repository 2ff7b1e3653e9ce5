/*
 * Stores the first selected plan-type tag in the reservation form, or an empty string when no tag
 * is selected.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.ui.view.FLFlowTagLayout;
import com.cn21.flow800.util.Logger;

import java.util.List;

class PlanTypeTagListener implements FLFlowTagLayout.OnTagSelectedListener {

    final ReservationActivity activity;

    PlanTypeTagListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagsSelected(FLFlowTagLayout parent, List<Integer> selectedList) {
        if (selectedList == null || selectedList.isEmpty()) {
            activity.form.setPlan_type("");
        } else {
            try {
                // Only the first selected index is read; if the adapter lookup or String cast
                // throws, the error is logged and the plan type stays unchanged.
                int index = selectedList.get(0);
                Object p = parent.getAdapter().getItem(index);
                String pStr = (String) p;
                activity.form.setPlan_type(pStr);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
