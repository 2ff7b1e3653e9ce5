/*
 * Butterknife's DebouncingOnClickListener filters rapid repeat clicks first. Each accepted click
 * passes the clicked view to toMall on the payment-success activity.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToMallClickListener extends DebouncingOnClickListener {
    final PaySuccessActivityBinding binding;
    final PaySuccessActivity target;

    ToMallClickListener(PaySuccessActivityBinding binding, PaySuccessActivity paySuccessActivity) {
        this.binding = binding;
        this.target = paySuccessActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.toMall(view);
    }
}
