/*
 * Assembles the top area from one inflated layout, looking up each child by id and keeping it in a
 * field. Construction also passes the stored global carrier code to the search bar, which
 * completes that bar's setup. The public methods forward to the matching child; updateFlow also
 * clamps the usage percentage before it is shown.
 */
package com.cn21.flow800.maintab.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.model.FlowUsage;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.prefs.UserPrefs;

/**
 * 首页顶部：搜索栏、无网提示、公告、流量显示条
 */
public class HomeSuspensionTitleImpl extends RelativeLayout {
    HomeSearchBarView searchBar;
    HomeNoNetNotice noNetNotice;
    HomeDynamicNoticeView230 dynamicNotice;
    QueryFlowView queryFlowView;

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.home_suspension_title, this);
        // Each cast assumes the layout puts exactly that view type at the id; any other type
        // throws ClassCastException.
        searchBar = (HomeSearchBarView) view.findViewById(R.id.home_suspension_searchbar);
        noNetNotice = (HomeNoNetNotice) view.findViewById(R.id.home_suspension_nonet_notice);
        // setOperator is what wires the search bar's clicks and registers it for bus events, so
        // without this call the bar has neither.
        int operator = UserPrefs.getGlobalOperator(context);
        searchBar.setOperator(operator);

        dynamicNotice = (HomeDynamicNoticeView230) view.findViewById(R.id.home_suspension_dynamic_notice);
        queryFlowView = (QueryFlowView) view.findViewById(R.id.home_suspension_query_flow);
    }

    public HomeSuspensionTitleImpl(Context context) {
        super(context);
        initView(context);
    }

    public HomeSuspensionTitleImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeSuspensionTitleImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeSuspensionTitleImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void showNoNetNotice() {
        noNetNotice.show();
    }

    public void hideNoNetNotice() {
        noNetNotice.hide();
    }

    public void updateDynamicNotice(NoticeInfo info) {
        dynamicNotice.bindNotice(info);
    }

    public void resetFlowView() {
        // Passes -1 to all three displays before hiding, the same value updateFlow uses for a
        // percentage below zero.
        queryFlowView.showRemainedFlow(-1);
        queryFlowView.showUsedFlow(-1);
        queryFlowView.showProgress(-1);
        queryFlowView.hide();
    }

    /**
     * 显示已用流量、剩余流量和进度，进度限制在 -1 到 100 之间
     */
    public void updateFlow(FlowUsage flowUsage) {
        // A null usage is ignored and leaves the view as it was; otherwise the view is shown
        // before its values are set.
        if (flowUsage != null) {
            queryFlowView.show();
            queryFlowView.showUsedFlow(flowUsage.getUsed_nondirect());
            queryFlowView.showRemainedFlow(flowUsage.getResidue_nondirect());
            // The clamp writes back into the caller's FlowUsage, so the caller sees the adjusted
            // value afterwards; e.g. -5 becomes -1, 130 becomes 100 and 42 is kept.
            if (flowUsage.getUsed_percent() < 0) {
                flowUsage.setUsed_percent(-1);
            }
            if (flowUsage.getUsed_percent() > 100) {
                flowUsage.setUsed_percent(100);
            }
            queryFlowView.showProgress(flowUsage.getUsed_percent());
        }
    }

    public void refreshQueryFlow() {
        queryFlowView.showNeedLogin();
    }

    public void setFlowPercent(int percent) {
        queryFlowView.showServiceMsg(percent);
    }

    public void setSearchHint(String searchHint) {
        searchBar.setSearchHint(searchHint);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
