/*
 * Closes the reservation activity on tap without calling submit, so nothing entered is sent.
 */
package com.cn21.flow800.detail;

import android.view.View;

class ReservationFinishListener implements View.OnClickListener {

    final ReservationActivity activity;

    ReservationFinishListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
