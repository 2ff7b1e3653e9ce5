/*
 * View contract that a mall presenter drives. It covers showing an order's goods and the
 * pay-success result, messages, loading and empty states, and closing the page.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;

public interface TabMallView extends BaseView {

    void showGoodsInfo(OrderDetail orderDetail);

    void showPaySuccess(OrderForPaySuccess orderForPaySuccess);


    void showMessage(String msg);

    void showLoading();
    void hideLoading();
    void showEmpty();

    void finishPage();


}
