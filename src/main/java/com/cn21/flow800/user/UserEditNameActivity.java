/*
 * Nickname edit page. It reads the current nickname from the "username" extra and builds a 48dp
 * input limited to 12 characters. NameInputListener keeps username in sync and enables save, and
 * NameSaveClickListener then sends username to the repository.
 */
package com.cn21.flow800.user;

import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.user.base.UserEditBaseActivity;

/**
 * 编辑昵称页
 */
public class UserEditNameActivity extends UserEditBaseActivity
{
    /**
     * Starts as "" so the field has a value before initViews reads the intent.
     */
    String username = "";

    @Override
    protected void initViews()
    {
        super.initViews();
        try
        {
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            // NameInputListener later writes only non-null text.
            username = getIntent().getStringExtra("username");
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    @Override
    protected void initData()
    {
        FLEditSimpleView nameView = new FLEditSimpleView(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(48.0F));
        nameView.setLayoutParams(params);
        nameView.setHintText("请输入您的昵称");
        nameView.setLabelHidden(true);
        nameView.setUnderlineHidden(true);
        nameView.setBackgroundResource(R.color.white_bg_color);
        // LengthFilter caps the text at 12 characters, including pasted text, which is cut to fit.
        nameView.getInputView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        // Prefill happens before the content listener is attached below.
        if (!DateUtils.isBlank(username)) nameView.setInputText(username);

        // From here on, each text change updates username and enables the title bar's save button.
        nameView.setContentListener(new NameInputListener(this));

        mEditContainer.addView(nameView);
    }

    @Override
    protected void initTitleBar()
    {
        super.initTitleBar();

        mTitleBar.setTitle("昵称");
        mTitleBar.setRightClickListener(new NameSaveClickListener(this));
    }

}
