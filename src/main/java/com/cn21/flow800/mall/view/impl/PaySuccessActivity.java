/*
 * Shows the result of a payment, bound through data binding to an OrderForPaySuccess. The order
 * comes from the intent or, failing that, from the latest record in PaySuccessDao. Buttons lead to
 * the order list, the exclusive-flow list, the mall or an activity link. For goods type 2, leaving
 * through the mall button or back press may first show a notice dialog, depending on a user
 * preference.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.databinding.PaySuccessBinding;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.model.PaySuccessDao;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.PhoneUtils;

public class PaySuccessActivity extends BaseMallActivity {
    /**
     * May stay null when neither the intent extra nor PaySuccessDao gives an order; every use
     * checks for null.
     */
    OrderForPaySuccess order;

    /**
     * Created once, on the first showNoticeDialog call that passes the preference check, then
     * reused; onDestroy dismisses it if it is still showing.
     */
    CommonDialog noticeDialog;

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsHelper.trackEvent(this, "paysuccess");
        setContentView(R.layout.activity_pay_success);
        // The layout is inflated through DataBindingUtil so that binding.setOrder can fill the
        // views; ButterKnife then binds the title bar in the same layout.
        PaySuccessBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // 加载待显示的订单信息
        order = (OrderForPaySuccess) getIntent().getSerializableExtra("order_for_pay_success");
        if (order == null) {
            order = new PaySuccessDao(this).findLatest();
            if (order != null) {
                // Only an order loaded from PaySuccessDao has its recharge number reformatted; an
                // order from the intent is shown as it came.
                order.setRecharge_num(PhoneUtils.formatPhone(order.getRecharge_num()));
                if (2 == order.getGoods_type()) {
                    StatisticsHelper.trackEvent(this, "directionalflowlist_paysuccess");
                }
            }
        }
        binding.setOrder(order);
        context = this;
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        StatisticsHelper.trackEvent(this, "paysuccess");
        super.onNewIntent(intent);
    }

    private void initViews() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        mTitleBarView.setRightText("完成");
        mTitleBarView.setRightTextColor(getResources().getColor(R.color.tab_bar_text_on));
        mTitleBarView.setRightClickListener(new PaySuccessBackClickListener(this));
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setDividerHidden(true);
    }

    @OnClick(R.id.aty_pay_success_btn_to_order)
    public void toOrderList(View sourceView) {
        StatisticsHelper.trackEvent(this, "paysuccess_order");
        IntentRouter.openOrderList(this);
        finish();
    }

    @OnClick(R.id.aty_pay_success_btn_to_exclusive)
    public void toExclusiveFlow(View sourceView) {
        StatisticsHelper.trackEvent(this, "directionalflowlist_paysuccess_opendirectionalflow");
        IntentRouter.openExclusiveFlowList(this);
        finish();
    }

    @OnClick(R.id.aty_pay_success_btn_to_mall)
    public void toMall(View sourceView) {
        // The goods-type-2 event is logged before the general back-to-mall event, so goods type 2
        // logs both events.
        if (order != null && 2 == order.getGoods_type()) {
            StatisticsHelper.trackEvent(this, "directionalflowlist_paysuccess_returnflowmall");
        }
        StatisticsHelper.trackEvent(this, "paysuccess_backmall");
        // 考虑到指定流量，需弹出提示信息框
        if (order == null || 2 != order.getGoods_type() || !showNoticeDialog(Boolean.TRUE)) {
            returnToMainTab();
        }
    }

    @OnClick(R.id.aty_order_detail_iv_aty_link)
    public void toWebview(View view) {
        if (order != null && !TextUtils.isEmpty(order.getActivity_link_addr())) {
            IntentRouter.openWebUrl(this, order.getActivity_link_addr());
        }
    }

    final void returnToMainTab() {
        // popToMainTab can give null, in which case no tab is selected.
        MainTabActivity mainTabActivity = (MainTabActivity) ((FLApplication) getApplication()).popToMainTab();
        if (mainTabActivity != null) {
            mainTabActivity.selectHomeTab();
        }
    }

    /**
     * 显示流量指定的提示信息框
     *
     * @param isMallButton 是否由返回商城按钮触发
     * @return true 显示了提示信息框, false 未显示
     */
    boolean showNoticeDialog(final Boolean isMallButton) {
        // When the preference is off, it returns false and the caller falls back to its normal
        // exit. The isMallButton flag is baked into the listener when the dialog is first built. A
        // later call with a different flag reuses that first listener.
        if (UserPrefs.isShowOpenExclusiveDialogAfterPay(this)) {
            if (noticeDialog == null) {
                final int popLayoutResId = R.layout.dialog_pay_success_notice;
                noticeDialog = new CommonDialog(this, popLayoutResId,
                        new PaySuccessDialogClickListener(this, isMallButton), new PaySuccessHomeClickListener(this));
            }
            noticeDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // 考虑到指定流量，需弹出提示信息框
        if (order == null || 2 != order.getGoods_type() || !showNoticeDialog(Boolean.FALSE)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }
}
