/*
 * Opens the brand website URL held by the reservation success activity through
 * IntentRouter.openWebUrl on each tap.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class ContactClickListener implements View.OnClickListener {

    final ReservationSuccessActivity activity;

    ContactClickListener(ReservationSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openWebUrl(activity.context, activity.brandWebsite);
    }
}
