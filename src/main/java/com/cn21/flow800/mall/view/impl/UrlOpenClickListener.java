/*
 * On each click, passes the URL given at construction to IntentRouter.openBrand, with the
 * place-order activity as context and the constant 2 as the third argument.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class UrlOpenClickListener implements View.OnClickListener {
    final PlaceOrderActivity activity;
    final String url;

    UrlOpenClickListener(PlaceOrderActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        IntentRouter.openBrand(this.activity, this.url, 2);
    }
}
