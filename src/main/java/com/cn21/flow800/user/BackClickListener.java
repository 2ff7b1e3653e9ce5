/*
 * Routes a click, such as the title bar's left icon in UserActivity, to the activity's back
 * handling.
 */
package com.cn21.flow800.user;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener
{

    final Activity activity;

    BackClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
