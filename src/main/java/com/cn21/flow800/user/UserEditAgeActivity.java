/*
 * Age-group picker page built on UserEditSelectActivity. It lists six decade labels and, on
 * confirm, saves the chosen 1-based code through the repository.
 */
package com.cn21.flow800.user;

import com.cn21.flow800.user.base.UserEditSelectActivity;

/**
 * 编辑年龄段页
 */
public class UserEditAgeActivity extends UserEditSelectActivity
{
    @Override
    protected void initTitleBar()
    {
        super.initTitleBar();
        mTitleBar.setTitle("年龄段");
    }

    @Override
    protected void initData()
    {
        super.initData();
        showSelectMenu(new String[]{"50后", "60后", "70后", "80后", "90后", "00后"});
    }

    @Override
    protected void onConfirm()
    {
        super.onConfirm();
        // Position 0 ("50后") is saved as 1 and position 5 ("00后") as 6, matching
        // UserActivity.showAge.
        mRepository.saveSecondIntValue(getCurrentPosition() + 1);
    }

}
