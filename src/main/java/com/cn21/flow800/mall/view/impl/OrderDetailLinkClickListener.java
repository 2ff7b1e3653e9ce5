/*
 * Opens the goods' activity link through IntentRouter.openWebUrl when the link area on the order
 * detail screen is clicked.
 */
package com.cn21.flow800.mall.view.impl;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.util.IntentRouter;

class OrderDetailLinkClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;
    private final OrderDetail goods;

    OrderDetailLinkClickListener(OrderDetailActivity activity, OrderDetail goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and an empty string, so either case makes the
        // click do nothing.
        if (!TextUtils.isEmpty(goods.getActivity_link_addr()))
            IntentRouter.openWebUrl(activity, goods.getActivity_link_addr());//打开活动链接
    }
}
