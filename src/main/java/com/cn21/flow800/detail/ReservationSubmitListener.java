/*
 * Delegates each tap to the reservation activity's submit method; the tapped view itself is not
 * used.
 */
package com.cn21.flow800.detail;

import android.view.View;

class ReservationSubmitListener implements View.OnClickListener {

    final ReservationActivity activity;

    ReservationSubmitListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
