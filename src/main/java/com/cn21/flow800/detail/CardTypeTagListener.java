/*
 * Copies the first selected card-type tag into the reservation form, or stores an empty string
 * when nothing is selected.
 */
package com.cn21.flow800.detail;

import com.cn21.flow800.ui.view.FLFlowTagLayout;
import com.cn21.flow800.util.Logger;

import java.util.List;

class CardTypeTagListener implements FLFlowTagLayout.OnTagSelectedListener {

    final ReservationActivity activity;

    CardTypeTagListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagsSelected(FLFlowTagLayout parent, List<Integer> selectedList) {
        if (selectedList == null || selectedList.isEmpty()) {
            activity.form.setCard_type("");
        } else {
            try {
                // Later selections are ignored; if the index is out of range or the adapter item
                // is not a String, the exception is logged and the card type keeps its old value.
                int index = selectedList.get(0);
                Object c = parent.getAdapter().getItem(index);
                String cStr = (String) c;
                activity.form.setCard_type(cStr);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
