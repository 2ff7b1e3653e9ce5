/*
 * Extends BaseView with showing an order's details and a success or failure result with its order
 * id.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.OrderDetail;

public interface OrderView extends BaseView {
    void showOrder(OrderDetail orderDetail);

    void showResult(int order_state_success, String success, String orderId_success);

    void showFailure(int order_state_failure, String failure, String orderId);
}
