/*
 * Base screen for editing one user-info field. onCreate inflates the shared layout, binds the
 * views, then calls initTitleBar, initViews and initData in that order as hooks for subclasses.
 * The left icon closes the screen, and the right "保存" button starts disabled. mRepository is built
 * with this activity as its context, so update callbacks can finish this screen.
 */
package com.cn21.flow800.user.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.user.repository.UserEditRepository;

public abstract class UserEditBaseActivity extends BaseActivity {
    // region View 元素绑定
    // titlebar
    @BindView(R.id.user_info_edit_titlebar)
    public FLTitleBar mTitleBar;
    @BindView(R.id.user_info_edit_container)
    protected LinearLayout mEditContainer;
    // endregion

    protected Context mContext = this;

    /**
     * 用户信息编辑请求
     */
    public UserEditRepository mRepository = new UserEditRepository(this);

    // region View初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit_base);
        // Binding must come before initTitleBar, which dereferences mTitleBar.
        ButterKnife.bind(this);

        initTitleBar();
        initViews();
        initData();
    }

    protected void initTitleBar() {
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.getLeftIcon().setOnClickListener(new FinishClickListener(this));
        mTitleBar.setRightText("保存");
        // Stays disabled until a subclass enables it, for example when SelectItemClickListener
        // records a tap.
        mTitleBar.setRightEnabled(false);
    }

    protected void initViews() {
    }

    protected void initData() {
    }
    // endregion View初始化
}
