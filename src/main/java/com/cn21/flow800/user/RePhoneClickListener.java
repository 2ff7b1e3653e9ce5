/*
 * Confirm button handler for the referrer page. Validation and saving happen in
 * UserEditRePhoneActivity.submitPhone.
 */
package com.cn21.flow800.user;

import android.view.View;

class RePhoneClickListener implements View.OnClickListener
{

    final UserEditRePhoneActivity activity;

    RePhoneClickListener(UserEditRePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitPhone();
    }
}
