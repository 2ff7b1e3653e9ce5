/*
 * Save button handler for the nickname page. It sends the activity's current username to the
 * repository as a string value.
 */
package com.cn21.flow800.user;

import android.view.View;

class NameSaveClickListener implements View.OnClickListener
{

    final UserEditNameActivity activity;

    NameSaveClickListener(UserEditNameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mRepository.saveStringValue(activity.username);
    }

}
