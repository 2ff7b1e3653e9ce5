/*
 * Handles the answer to OrderStatusPresenter's confirm request. It calls showData(null), copies
 * the returned status code, message and remind text into the presenter's orderDetail, and passes
 * the same three values to the view's showFailure.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.bean.OrderStatus2;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.mall.view.OrderView;

class PayStatusFailCallback extends ApiCallback.ResultListener<OrderStatus2> {
    final OrderStatusPresenter presenter;

    PayStatusFailCallback(OrderStatusPresenter c) {
        presenter = c;
    }

    @Override
    public void onResult(OrderStatus2 result, String msg) {
        presenter.view.showData(null);
        // This needs orderDetail to have been set by OrderDetailCallback, and it keeps the stored
        // detail in step with what the view shows.
        presenter.orderDetail.setOrder_status_code(result.getOrder_status_code());
        presenter.orderDetail.setOrder_status_msg(result.getOrder_status_msg());
        presenter.orderDetail.setOrder_status_remind(result.getOrder_status_remind());
        ((OrderView)presenter.view).showFailure(result.getOrder_status_code(),
                result.getOrder_status_msg(), result.getOrder_status_remind());
    }
}
