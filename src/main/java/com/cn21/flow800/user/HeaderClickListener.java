/*
 * Handles clicks on the avatar row by asking UserActivity to show its camera or album option
 * dialog.
 */
package com.cn21.flow800.user;

import android.view.View;

class HeaderClickListener implements View.OnClickListener
{

    final UserActivity activity;

    HeaderClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAvatarOptions();
    }
}
