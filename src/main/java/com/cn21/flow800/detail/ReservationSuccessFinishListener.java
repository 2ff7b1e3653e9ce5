/*
 * Closes the reservation success activity when the bound view is tapped, returning to whatever
 * screen sits below it.
 */
package com.cn21.flow800.detail;

import android.view.View;

class ReservationSuccessFinishListener implements View.OnClickListener {

    final ReservationSuccessActivity activity;

    ReservationSuccessFinishListener(ReservationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
