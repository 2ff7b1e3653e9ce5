/*
 * Compound header view that inflates the home dynamic layout into itself and binds its no-network
 * and notice widgets by id. On construction it checks network availability and shows the
 * no-network banner only when the device is offline, hiding it otherwise. refreshNetworkState can
 * be called again later to re-check. Each such call also installs a fresh click listener on the
 * banner.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.util.NetworkUtils;

public class FlowHomeDynamicView extends RelativeLayout {
    //无网络通知
    @BindView(R.id.tab_home_no_network_notice)
    RelativeLayout noNetworkLayout;
    @BindView(R.id.tab_home_no_network_notice_icon)
    ImageView noNetworkIcon;

    //动态公告
    @BindView(R.id.tab_home_notice_layout)
    RelativeLayout rootview;
    @BindView(R.id.tab_home_dynamic_notify_layout)
    RelativeLayout noticeLayout;
    @BindView(R.id.tab_home_dynamic_notify_tv)
    TextView noticeTv;
    @BindView(R.id.tab_home_dynamic_notify_icon)
    ImageView noticeIcon;
    @BindView(R.id.tab_home_dynamic_notify_close)
    ImageView noticeCloseIcon;

    /**
     * Kept for the network checks made by refreshNetworkState.
     */
    Context context;

    /**
     * Both constructors store the context before calling initView, because refreshNetworkState
     * reads it during initialization.
     */
    public FlowHomeDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public FlowHomeDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_dynamic_view, this);
        // Binding must finish before refreshNetworkState runs, since that method uses
        // noNetworkLayout.
        ButterKnife.bind(this, inflate);

        refreshNetworkState();
    }

    public void refreshNetworkState() {
        boolean isNetwork = NetworkUtils.isNetworkAvailable(context);
        if (!isNetwork) {
            //弹出无网络提示
            noNetworkLayout.setVisibility(VISIBLE);
        } else {
            noNetworkLayout.setVisibility(GONE);
        }

        // A new listener object replaces the previous one on every call, whether the device is
        // online or offline.
        noNetworkLayout.setOnClickListener(new DynamicViewClickListener(this));
    }

}
