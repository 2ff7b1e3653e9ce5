/*
 * Retry handler for the brand goods list: it resets the page index and offset to 0 and calls
 * loadGoods(true), so the next success replaces the list from the first page.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class BrandGoodsRetryListener implements View.OnClickListener {

    final BrandGoodsCallback callback;

    BrandGoodsRetryListener(BrandGoodsCallback cb) {
        this.callback = cb;
    }


    @Override
    public void onClick(View view) {
        //处理重试
        callback.fragment.pageIndex = 0;
        callback.fragment.pageOffset = 0;
        callback.fragment.loadGoods(true);
    }

}
