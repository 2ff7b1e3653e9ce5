/*
 * Handles clicks on the age row of UserActivity: it logs a "myinfo_age" statistics event, then
 * opens UserEditAgeActivity with the stored age passed as a list position.
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class AgeClickListener implements View.OnClickListener
{

    final UserActivity activity;

    AgeClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StatisticsHelper.trackEvent(activity.context, "myinfo_age");

        HashMap<String, Serializable> extras = new HashMap<>();
        // Ages are stored 1-based, so age 3 becomes position 2. With no user info, no extra is
        // sent.
        if (activity.userInfo != null) extras.put("selectPosition", activity.userInfo.getAge() - 1);
        IntentRouter.startActivityWithExtras(activity.context, UserEditAgeActivity.class, extras);
    }

}
