/*
 * No-network banner that inflates its layout into itself from every constructor and installs a
 * NoNetClickListener given this view and the context. show and hide only switch visibility between
 * VISIBLE and GONE.
 */
package com.cn21.flow800.maintab.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;

/**
 * 无网络视图
 */
public class HomeNoNetNotice extends RelativeLayout {

    public HomeNoNetNotice(Context context) {
        super(context);
        initView(context);
    }

    public HomeNoNetNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeNoNetNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the TargetApi
     * marking. Callers on older devices must use one of the other three constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeNoNetNotice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.tab_home_no_network_notice, this);
        setOnClickListener(new NoNetClickListener(this, context));
    }

    /**
     * 显示
     */
    public void show() {
        setVisibility(VISIBLE);
    }


    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }


}
