/*
 * Handles the choice made in the avatar option dialog built by UserActivity.showAvatarOptions by
 * starting the activity's avatar picker, then logs "myinfo_head".
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class AvatarOptionListener implements OptionMenuDialog.OnOptionClickListener
{

    final UserActivity activity;

    AvatarOptionListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View view, ListItem item)
    {
        // Matches the keys "0" and "1" given to the dialog's ListItems. Any other title starts no
        // picker, but the event is still tracked.
        switch (item.getTitle())
        {
            case "0":
                activity.avatarPicker.startPicker(0, 2);
                break;
            case "1":
                activity.avatarPicker.startPicker(0, 1);
                break;
        }
        StatisticsHelper.trackEvent(activity.context, "myinfo_head");
    }
}
