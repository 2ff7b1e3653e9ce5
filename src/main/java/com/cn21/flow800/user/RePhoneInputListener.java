/*
 * Text callback for the referrer phone field that keeps the confirm button and the hint line in
 * step with the input.
 */
package com.cn21.flow800.user;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.ui.view.edit.EditViewCallback;

class RePhoneInputListener extends EditViewCallback
{

    final UserEditRePhoneActivity activity;

    RePhoneInputListener(UserEditRePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String text)
    {
        //用户手机号输入框有值时，触发编辑页面title的确定事件，为空时则相反
        if (DateUtils.isBlank(text))
        {
            // Clearing the field also puts back the rp_phone_once hint in normal grey, replacing
            // any red error text left by submitPhone.
            activity.updateTitleBar();
            activity.phoneError.setText(R.string.rp_phone_once);
            activity.phoneError.setTextColor(activity.getResources().getColor(R.color.default_font_black_66));
        }

        // updateTitleBar reads the input view itself and enables confirm only when that text is
        // non-blank.
        activity.updateTitleBar();
    }

}
