/*
 * Handles the reservation submit reply: a successful ApiResponse3 opens the success screen and
 * closes the form, and every other outcome shows a failure or network toast.
 */
package com.cn21.flow800.detail;

import android.content.Intent;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class ReservationResultCallback extends ResultCallback {

    final ReservationActivity activity;

    ReservationResultCallback(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        //Parse result
        boolean bSuccess = false;
        // bSuccess stays false for null, for any other type or for an unsuccessful response, and
        // all of these reach the failure toast below.
        if (result instanceof ApiResponse3) {
            ApiResponse3 apiResponse = (ApiResponse3) result;
            if (apiResponse.isSuccessful()) {
                bSuccess = true;
                Intent successIntent = new Intent(activity.context,
                        ReservationSuccessActivity.class);
                // The success screen receives the appointment phone and brand website that its
                // dial link and website button read.
                successIntent.putExtra("appoint_phone", activity.appointPhone);
                successIntent.putExtra("brand_website", activity.brandWebsite);
                activity.startActivity(successIntent);
                // Finishing after the start removes the form from the back stack, so Back does not
                // return to it.
                activity.finish();
            }
        }

        //If not success
        if (!bSuccess) {
            ToastHelper.show(activity.getString(R.string.activity_reservation_fail));
        }
    }

    @Override
    public void onServerError(String errNo, String errMsg) {
        ToastHelper.show(activity.getString(R.string.activity_reservation_fail));
    }

    @Override
    public void onNetWorkError(String errNo, String errMsg) {
        ToastHelper.show(activity.getString(R.string.error_network_default_msg));
    }
}
