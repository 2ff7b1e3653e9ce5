/*
 * Handles clicks on the referrer row. Once a referrer phone is stored, the row only shows a toast;
 * otherwise it logs "myinfo_referer" and opens UserEditRePhoneActivity.
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class RecommendClickListener implements View.OnClickListener
{

    final UserActivity activity;

    RecommendClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A null userInfo counts as having no referrer, so the edit page opens.
        if (activity.userInfo != null && !DateUtils.isBlank(activity.userInfo.getRef_phone_id())) ToastHelper.show("您已填写推荐人");
        else
        {
            StatisticsHelper.trackEvent(activity.context, "myinfo_referer");
            IntentRouter.startActivityPlain(activity.context, UserEditRePhoneActivity.class);
        }
    }

}
