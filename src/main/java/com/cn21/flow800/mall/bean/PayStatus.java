/*
 * Holds a payment status value as a string.
 */
package com.cn21.flow800.mall.bean;

public class PayStatus {

	String pay_status;

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}
	
	
}
