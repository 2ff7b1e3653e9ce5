/*
 * Renders a bar that switches among three panels: a usage panel with a circular progress and used
 * and remaining amounts in megabytes, a login prompt, and a no-support panel with a service
 * message. Every constructor runs initViews, which inflates the layout and caches the child views
 * that all show methods then change, so those methods rely on the ids being present in that
 * layout. Each show method sets the panels' visibility itself, so callers may call them in any
 * order. showServiceMsg also schedules a follow-up action three seconds later on the main thread.
 */
package com.cn21.flow800.maintab.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.CircleProgressView;
import com.cn21.flow800.util.DisplayUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class QueryFlowView extends RelativeLayout {
    CircleProgressView progressView;
    TextView usedFlowView;
    TextView remainedFlowView;
    View exclusiveFlowView;
    View noSupportView;
    View needLoginView;
    TextView serviceMsgView;
    View flowRootView;
    /**
     * Pixel height of 74dp and the screen width in pixels, computed once in initViews and used to
     * size the no-support panel in showServiceMsg.
     */
    int flowHeight;
    int screenWidth;
    ValueAnimator animator;

    public QueryFlowView(Context context) {
        super(context);
        initViews();
    }

    public QueryFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QueryFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the annotation; like the
     * other constructors it ends by calling initViews.
     */
    @TargetApi(21)
    public QueryFlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the layout with this view as its parent and caches the child views. It attaches a
     * separate click listener to the exclusive-flow area, the flow panel and the login panel, each
     * constructed with this view; the no-support panel gets no listener here.
     */
    private void initViews() {
        inflate(getContext(), R.layout.fragment_tab_home_query_flow_bar, this);
        this.progressView = (CircleProgressView) findViewById(R.id.query_flow_progress);
        this.usedFlowView = (TextView) findViewById(R.id.query_flow_tv_used_flow);
        this.remainedFlowView = (TextView) findViewById(R.id.query_flow_tv_remained_flow);
        this.serviceMsgView = (TextView) findViewById(R.id.query_flow_tv_service_msg);
        this.exclusiveFlowView = findViewById(R.id.query_flow_ll_exclusive_flow);
        this.exclusiveFlowView.setOnClickListener(new QueryFlowPrimaryClickListener(this));
        this.flowRootView = findViewById(R.id.query_flow_root_flow);
        this.flowRootView.setOnClickListener(new QueryFlowSecondaryClickListener(this));
        this.needLoginView = findViewById(R.id.query_flow_root_need_login);
        this.needLoginView.setOnClickListener(new QueryFlowTertiaryClickListener(this));
        this.noSupportView = findViewById(R.id.query_flow_ll_no_support);
        this.flowHeight = DisplayUtils.dp2px(74.0f);
        this.screenWidth = DisplayUtils.getScreenWidth(getContext());
    }

    public void showProgress(int usedPercent) {
        // Each show method shows one of the flow, login and no-support panels and hides the other
        // two.
        this.flowRootView.setVisibility(View.VISIBLE);
        this.needLoginView.setVisibility(View.GONE);
        this.noSupportView.setVisibility(View.GONE);
        // Passes the percentage straight to the progress view, with no range check in this method.
        this.progressView.setProgress(usedPercent);
    }

    public void showUsedFlow(int usedFlow) {
        this.flowRootView.setVisibility(View.VISIBLE);
        this.needLoginView.setVisibility(View.GONE);
        this.noSupportView.setVisibility(View.GONE);
        // Zero counts as a real value and shows "0M"; any negative value, such as -1, shows the
        // placeholder text in 12sp bold grey instead.
        if (usedFlow >= 0) {
            // Size, typeface and colour are set again on every call because an earlier negative
            // value may have left the placeholder styling in place.
            this.usedFlowView.setTextSize(20.0f);
            this.usedFlowView.setTypeface(Typeface.DEFAULT);
            String str = String.valueOf(usedFlow) + "M";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // Shrinks only the trailing "M" to 12dp while the digits keep the 20sp size. For 150
            // the text is "150M" and the span covers index 3 to 4.
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0f)), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.usedFlowView.setText(builder);
            this.usedFlowView.setTextColor(Color.parseColor("#333333"));
            return;
        }
        this.usedFlowView.setTextSize(12.0f);
        this.usedFlowView.setText("一一");
        this.usedFlowView.setTypeface(Typeface.DEFAULT_BOLD);
        this.usedFlowView.setTextColor(Color.parseColor("#bbbbbb"));
    }

    /**
     * Follows the same formatting rules as showUsedFlow, applied to the remaining-amount text
     * view.
     */
    public void showRemainedFlow(int remainedFlow) {
        this.flowRootView.setVisibility(View.VISIBLE);
        this.needLoginView.setVisibility(View.GONE);
        this.noSupportView.setVisibility(View.GONE);
        if (remainedFlow >= 0) {
            this.remainedFlowView.setTextSize(20.0f);
            this.remainedFlowView.setTypeface(Typeface.DEFAULT);
            String str = String.valueOf(remainedFlow) + "M";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0f)), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.remainedFlowView.setText(builder);
            this.remainedFlowView.setTextColor(Color.parseColor("#333333"));
            return;
        }
        this.remainedFlowView.setTextSize(12.0f);
        this.remainedFlowView.setText("一一");
        this.remainedFlowView.setTypeface(Typeface.DEFAULT_BOLD);
        this.remainedFlowView.setTextColor(Color.parseColor("#bbbbbb"));
    }

    public void showNeedLogin() {
        this.flowRootView.setVisibility(View.GONE);
        this.noSupportView.setVisibility(View.GONE);
        this.needLoginView.setVisibility(View.VISIBLE);
    }

    public void showServiceMsg(int serviceMsg) {
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 1000L);
        // Turns from 90 to 0 degrees on the Y axis over the 1000ms set for the disappearing type.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(null, "rotationY", 90.0f, 0.0f).setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, rotateAnimator);
        this.flowRootView.setVisibility(View.GONE);
        this.needLoginView.setVisibility(View.GONE);
        this.noSupportView.setVisibility(View.VISIBLE);
        // Only codes 2 and 3 set a message; any other code leaves the text the view already held.
        switch (serviceMsg) {
            case 2:
                this.serviceMsgView.setText("请拨打10010进行查询");
                break;
            case 3:
                this.serviceMsgView.setText("请拨打1008611进行查询");
                break;
        }
        // Resizes the no-support panel to the full screen width by the 74dp flow height, both
        // computed in initViews.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.screenWidth, this.flowHeight);
        this.noSupportView.setLayoutParams(layoutParams);
        // Emits one item after three seconds and delivers it on the main thread to
        // QueryFlowCollapseAction, which was constructed with this view. Each call schedules its
        // own delayed action, and nothing here cancels an earlier one.
        Observable.just(1).delay(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new QueryFlowCollapseAction(this));
    }

    /**
     * show and hide change only this bar's own visibility, leaving the inner panels as the last
     * show call set them.
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
