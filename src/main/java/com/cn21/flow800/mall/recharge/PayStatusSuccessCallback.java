/*
 * Handles the answer to OrderStatusPresenter's cancel request. It calls showData(null), copies the
 * returned status code, message and remind text into the presenter's orderDetail, and passes the
 * same three values to the view's showResult.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.view.OrderView;

class PayStatusSuccessCallback extends ApiCallback.ResultListener<OrderStatus2> {
    final OrderStatusPresenter presenter;

    PayStatusSuccessCallback(OrderStatusPresenter c) {
        presenter = c;
    }

    @Override
    public void onResult(OrderStatus2 result, String msg) {
        presenter.view.showData(null);
        // This needs orderDetail to have been set by OrderDetailCallback, and the copy keeps the
        // stored detail matching the values shown.
        presenter.orderDetail.setOrder_status_code(result.getOrder_status_code());
        presenter.orderDetail.setOrder_status_msg(result.getOrder_status_msg());
        presenter.orderDetail.setOrder_status_remind(result.getOrder_status_remind());
        ((OrderView)presenter.view).showResult(result.getOrder_status_code(),
                result.getOrder_status_msg(), result.getOrder_status_remind());
    }

}
