/*
 * Wires the payment-success screen. It binds the title bar into the activity and attaches a
 * debounced click listener to each of four required views, and each listener forwards to one
 * activity method: toOrderList, toExclusiveFlow, toMall or toWebview. The views are kept in fields
 * so that unbind can detach each listener and drop every reference. After unbind, the activity
 * holds no bound title bar.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class PaySuccessActivityBinding<T extends PaySuccessActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View toOrderButton;
    private View toExclusiveButton;
    private View toMallButton;
    private View webLinkView;

    public PaySuccessActivityBinding(T target, Finder finder, Object object) {
        this.target = target;
        target.mTitleBarView = finder.findRequiredViewAsType(object, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
        // The description string goes into Finder's error if this view id is missing from the
        // layout.
        this.toOrderButton = finder.findRequiredView(object, R.id.aty_pay_success_btn_to_order, "method 'toOrderList'");
        this.toOrderButton.setOnClickListener(new ToOrderListClickListener(this, target));
        this.toExclusiveButton = finder.findRequiredView(object, R.id.aty_pay_success_btn_to_exclusive, "method 'toExclusiveFlow'");
        this.toExclusiveButton.setOnClickListener(new ToExclusiveFlowClickListener(this, target));
        this.toMallButton = finder.findRequiredView(object, R.id.aty_pay_success_btn_to_mall, "method 'toMall'");
        this.toMallButton.setOnClickListener(new ToMallClickListener(this, target));
        this.webLinkView = finder.findRequiredView(object, R.id.aty_order_detail_iv_aty_link, "method 'toWebview'");
        this.webLinkView.setOnClickListener(new ToWebviewClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since target is cleared at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleBarView = null;
        // Each listener is removed before its field is nulled, so the view no longer holds the
        // activity through the listener.
        this.toOrderButton.setOnClickListener(null);
        this.toOrderButton = null;
        this.toExclusiveButton.setOnClickListener(null);
        this.toExclusiveButton = null;
        this.toMallButton.setOnClickListener(null);
        this.toMallButton = null;
        this.webLinkView.setOnClickListener(null);
        this.webLinkView = null;
        this.target = null;
    }
}
