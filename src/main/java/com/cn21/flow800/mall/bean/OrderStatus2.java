/*
 * Holds only an order's status: a numeric code plus message and reminder text, the same three
 * fields OrderDetail carries. The accessors store and return values unchanged; when unset, the
 * code reads 0 and the texts read null.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;

/**
 * @describe 订单状态类型
 */

public class OrderStatus2 implements Serializable{
    int order_status_code;
    String order_status_msg;
    String order_status_remind;

    public int getOrder_status_code() {
        return order_status_code;
    }

    public void setOrder_status_code(int order_status_code) {
        this.order_status_code = order_status_code;
    }

    public String getOrder_status_msg() {
        return order_status_msg;
    }

    public void setOrder_status_msg(String order_status_msg) {
        this.order_status_msg = order_status_msg;
    }

    public String getOrder_status_remind() {
        return order_status_remind;
    }

    public void setOrder_status_remind(String order_status_remind) {
        this.order_status_remind = order_status_remind;
    }
}
