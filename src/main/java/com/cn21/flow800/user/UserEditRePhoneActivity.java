/*
 * Referrer phone page. It inflates a phone input with a hint/error line and keeps the title bar's
 * confirm button enabled only while the input is non-blank. On confirm, submitPhone rejects blank
 * or malformed numbers and the user's own number, each with a red message in phoneError; any other
 * valid number is saved through saveStringValueAlt.
 */
package com.cn21.flow800.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.PhoneUtils;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.user.base.UserEditBaseActivity;

/**
 * 编辑推荐人页
 */
public class UserEditRePhoneActivity extends UserEditBaseActivity
{
    private FLEditSimpleView phoneInput;
    /**
     * Package-private so RePhoneInputListener can put the hint text back.
     */
    TextView phoneError;

    @Override
    protected void initTitleBar()
    {
        super.initTitleBar();
        mTitleBar.setTitle("推荐人");
        mTitleBar.setRightClickListener(new RePhoneClickListener(this));
    }

    @Override
    protected void initData()
    {
        super.initData();

        View phoneView = LayoutInflater.from(mContext).inflate(R.layout.item_user_recommend_phone, null);
        phoneInput = (FLEditSimpleView)phoneView.findViewById(R.id.rp_et_phone);

        phoneError = (TextView)phoneView.findViewById(R.id.rp_phone_error);

        mEditContainer.addView(phoneView);

        // Attached only after phoneInput and phoneError exist, because the callback touches both.
        phoneInput.setContentListener(new RePhoneInputListener(this));

        // Sets the initial state, which disables confirm while the input starts empty.
        updateTitleBar();
    }

    final void updateTitleBar()
    {
        String phone = phoneInput.getInputText();

        if (!DateUtils.isBlank(phone)) mTitleBar.setRightEnabled(true);
        else mTitleBar.setRightEnabled(false);
    }

    final void submitPhone()
    {
        String phone = phoneInput.getInputText();

        if (!DateUtils.isBlank(phone) && PhoneUtils.isPhoneNumber(phone))
        {
            //不能是自己的手机号
            if (phone.equals(UserPrefs.getUserPhoneNumber(mContext)))
            {
                phoneError.setText(R.string.rp_error_same);
                phoneError.setTextColor(getResources().getColor(R.color.rp_error_text_color));
            }
            else
            {
                mRepository.saveStringValueAlt(phone);
            }
        }
        else
        {
            phoneError.setText(R.string.rp_error);
            phoneError.setTextColor(getResources().getColor(R.color.rp_error_text_color));
        }

    }

}
