/*
 * Result of creating a payment order: the order id and the payment parameters, held as a PayParams
 * object rather than the plain string that OrderPayParams holds.
 */
package com.cn21.flow800.mall.bean;

public class PayOrderResult {

	PayParams pay_sign;
	String order_id;

	public PayParams getPay_sign() {
		return pay_sign;
	}
	public void setPay_sign(PayParams pay_sign) {
		this.pay_sign = pay_sign;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
}
