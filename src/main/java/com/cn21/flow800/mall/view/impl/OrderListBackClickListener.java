/*
 * Closes the order list screen by calling finish() on OrderListActivity when the bound back view
 * is clicked.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class OrderListBackClickListener implements View.OnClickListener {

    private final OrderListActivity activity;

    OrderListBackClickListener(OrderListActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
