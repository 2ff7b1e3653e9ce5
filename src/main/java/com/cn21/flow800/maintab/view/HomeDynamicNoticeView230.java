/*
 * Notice bar that inflates the home dynamic layout, binds its notice text and handles taps on the
 * whole view through NoticeClickListener. bindNotice stores the notice's title, link and id in
 * fields. It shows the bar only when both the title and the link are non-blank. A null notice, or
 * a blank title or link, hides it.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.util.DateUtils;

/**
 * 动态公告栏视图
 */
public class HomeDynamicNoticeView230 extends RelativeLayout {

    @BindView(R.id.tab_home_dynamic_notify_tv)
    TextView noticeTv;

    String notifyId;

    /**
     * title, href and notifyId hold the last bound notice; a null notice leaves them at their
     * previous values.
     */
    String href;

    String title;

    public HomeDynamicNoticeView230(Context context) {
        super(context);
        initView(context);
    }

    public HomeDynamicNoticeView230(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeDynamicNoticeView230(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_dynamic_view, this);
        ButterKnife.bind(this, view);
        setOnClickListener(new NoticeClickListener(this));
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 显示
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void bindNotice(NoticeInfo info) {
        if (null == info) {
            hide();
            return;
        }
        title = info.getTitle();
        href = info.getHref();
        notifyId = info.getNotify_id();

        // For example, the title "Sale" with an empty href hides the bar, even though the fields
        // were already updated.
        if (!DateUtils.isBlank(this.title) && !DateUtils.isBlank(this.href)) {
            setVisibility(VISIBLE);
            noticeTv.setText(title);
            show();
        } else {
            hide();
        }
    }
}
