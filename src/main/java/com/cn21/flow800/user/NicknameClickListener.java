/*
 * Handles clicks on the nickname row: it logs "myinfo_nickname" and opens UserEditNameActivity,
 * which reads the "username" extra to prefill its input.
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class NicknameClickListener implements View.OnClickListener
{

    final UserActivity activity;

    NicknameClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatisticsHelper.trackEvent(activity.context, "myinfo_nickname");

        HashMap<String, Serializable> extras = new HashMap<>();
        // Passes the current nickname only when user info is present.
        if (activity.userInfo != null) {
            // This key must match the getStringExtra key in UserEditNameActivity.initViews.
            extras.put("username", activity.userInfo.getNickname());
        }
        IntentRouter.startActivityWithExtras(activity.context, UserEditNameActivity.class, extras);
    }
}
