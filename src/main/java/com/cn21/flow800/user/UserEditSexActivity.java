/*
 * Sex picker page built on UserEditSelectActivity. It lists 男 and 女 and, on confirm, saves the
 * chosen 1-based code through the repository.
 */
package com.cn21.flow800.user;

import com.cn21.flow800.user.base.UserEditSelectActivity;

/**
 * 编辑性别页
 */
public class UserEditSexActivity extends UserEditSelectActivity
{

    @Override
    protected void initTitleBar()
    {
        super.initTitleBar();
        mTitleBar.setTitle("性别");
    }

    @Override
    protected void initData()
    {
        super.initData();
        showSelectMenu(new String[]{"男", "女"});
    }

    @Override
    protected void onConfirm()
    {
        super.onConfirm();
        // Position 0 (男) is saved as 1 and position 1 (女) as 2, matching UserActivity.showSex. Age
        // uses saveSecondIntValue instead.
        mRepository.saveFirstIntValue(getCurrentPosition() + 1);
    }

}
