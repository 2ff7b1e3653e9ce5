/*
 * Handles a successful order-detail response for OrderStatusPresenter by storing the detail on the
 * presenter, clearing the busy state, showing the order and then calling showData(null) on the
 * view.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.view.OrderView;

class OrderDetailCallback extends ApiCallback.ResultListener<OrderDetail> {
    final OrderStatusPresenter presenter;

    OrderDetailCallback(OrderStatusPresenter c) {
        presenter = c;
    }

    @Override
    public void onResult(OrderDetail result, String msg) {
        // The later status callbacks write their status fields into this stored object.
        presenter.orderDetail = result;
        presenter.view.setBusy(false);
        ((OrderView) presenter.view).showOrder(result);

        presenter.view.showData(null);
    }
}
