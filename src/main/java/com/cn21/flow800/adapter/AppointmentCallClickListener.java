/*
 * Handles a tap on an appointment row's call button. It first logs a statistics event through the
 * adapter's context, then opens the phone dialer with the number captured when the row was bound.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class AppointmentCallClickListener implements View.OnClickListener {
    final AppointmentAdapter appointmentAdapter;
    final String phone;

    AppointmentCallClickListener(AppointmentAdapter appointmentAdapter, String phone) {
        this.appointmentAdapter = appointmentAdapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(appointmentAdapter.context, "myreservationr_call");
        IntentRouter.dialPhone(appointmentAdapter.context, phone);
    }
}
