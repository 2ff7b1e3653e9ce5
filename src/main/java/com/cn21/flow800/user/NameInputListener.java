/*
 * Text callback for the nickname field. It copies any non-null text into the activity's username
 * and enables the title bar's right-hand save button.
 */
package com.cn21.flow800.user;

import com.cn21.flow800.ui.view.edit.EditViewCallback;

class NameInputListener extends EditViewCallback
{

    final UserEditNameActivity activity;

    NameInputListener(UserEditNameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text)
    {
        if (text != null) activity.username = text;
        activity.mTitleBar.setRightEnabled(true);
    }

}
