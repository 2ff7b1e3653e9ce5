package com.cn21.flow800.user;

import android.view.View;

/**
 * The title bar back icon acts like the system back key.
 */
class BackClickListener implements View.OnClickListener
{

    final UserActivity activity;

    BackClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
