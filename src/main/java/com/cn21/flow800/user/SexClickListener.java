/*
 * Handles clicks on the sex row: it logs "myinfo_sex" and opens UserEditSexActivity with the
 * stored sex passed as a list position.
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class SexClickListener implements View.OnClickListener
{

    final UserActivity activity;

    SexClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        StatisticsHelper.trackEvent(activity.context, "myinfo_sex");

        HashMap<String, Serializable> extras = new HashMap<>();
        // Sex is stored as 1 for 男 and 2 for 女, so 2 becomes position 1, the index of 女 in
        // UserEditSexActivity's menu, which adds 1 back on confirm.
        if (activity.userInfo != null) extras.put("selectPosition", activity.userInfo.getSex() - 1);
        IntentRouter.startActivityWithExtras(activity.context, UserEditSexActivity.class, extras);
    }
}
