/*
 * Handles the retry tap on the appointment list by resetting offset and loadedCount to 0, so the
 * reload starts at the first page and the callback clears the old rows.
 */
package com.cn21.flow800.ui;

import android.view.View;

class AppointmentRetryClickListener implements View.OnClickListener {
    final AppointmentListCallback parent;

    AppointmentRetryClickListener(AppointmentListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.offset = 0;
        parent.activity.loadedCount = 0;
        parent.activity.loadAppointments(true);
    }
}
