/*
 * Writes the first selected operator tag into the reservation form, or an empty string when the
 * selection is null or empty.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.ui.view.FLFlowTagLayout;
import com.cn21.flow800.util.Logger;

import java.util.List;

class OperatorTagListener implements FLFlowTagLayout.OnTagSelectedListener {

    final ReservationActivity activity;

    OperatorTagListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagsSelected(FLFlowTagLayout parent, List<Integer> selectedList) {
        if (selectedList == null || selectedList.isEmpty()) {
            activity.form.setOperator("");
        } else {
            try {
                // Extra selections beyond the first are ignored; a failing lookup or cast is
                // logged and the operator value is left untouched.
                int index = selectedList.get(0);
                Object op = parent.getAdapter().getItem(index);
                String opStr = (String) op;
                activity.form.setOperator(opStr);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
