/*
 * Pair of a payment signature string and an order id, read and written through plain accessors.
 */
package com.cn21.flow800.mall.bean;

public class OrderPayParams {

	String pay_sign;
	String order_id;
	
	public String getPay_sign() {
		return pay_sign;
	}
	public void setPay_sign(String pay_sign) {
		this.pay_sign = pay_sign;
	}
	
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
}
