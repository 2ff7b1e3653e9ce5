/*
 * Starts the province selection screen from the reservation activity with a plain explicit intent;
 * no extras or request code are sent, so no result returns here through onActivityResult.
 */
package com.cn21.flow800.detail;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.ui.widget.citylist.view.ProvinceSelectActivity;

class ProvinceSelectClickListener implements View.OnClickListener {

    final ReservationActivity activity;

    ProvinceSelectClickListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent provienceSelectIntent = new Intent(activity.context, ProvinceSelectActivity.class);
        activity.startActivity(provienceSelectIntent);
    }
}
