/*
 * Handles the eligibility-check tap on the reminder dialog. It logs an event and closes the
 * dialog. It then asks ActivityApi to check order rights for the phone number stored in UserPrefs,
 * and hands the result to a StatusCallback through a TaskSubscriber built on this context.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog.CustomDialog;

import rx.Observable;

final class CheckStatusClickListener implements View.OnClickListener {
    final Context context;
    final CustomDialog dialog;

    CheckStatusClickListener(Context context, CustomDialog dialog) {
        super();
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(context, "inform_getstatus_check");
        dialog.dismiss();
        String userNumber = UserPrefs.getUserPhoneNumber(context);
        Observable observable = ActivityApi
                .getInstance().checkOrderRight(userNumber);
        // StatusCallback keeps this listener, for its context, and the phone number, which its
        // success toast embeds.
        new TaskSubscriber.Builder().callback(new StatusCallback(this, userNumber))
                .build(context, observable);
        SessionDialogs.lastContext = null;
    }
}
