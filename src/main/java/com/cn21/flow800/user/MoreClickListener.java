package com.cn21.flow800.user;

import android.view.View;

/**
 * The title bar's more button offers the ways to pick a new avatar.
 */
class MoreClickListener implements View.OnClickListener
{

    final UserEditHeaderActivity activity;

    MoreClickListener(UserEditHeaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every tap opens the dialog, with nothing checked first.
        activity.showPickDialog();
    }
}
