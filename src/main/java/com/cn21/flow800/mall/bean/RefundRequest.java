/*
 * Collects the refund form's inputs into one object, with a getter and a setter for each of its
 * five string fields.
 */
package com.cn21.flow800.mall.bean;

/**
 * The fields of one applyRefund.do request.
 */
public class RefundRequest {

	String order_id;
	String refund_reason;
	String phone;
	String refund_explain;
	/**
	 * The refund amount is held as text, so any number format or range check must happen before it
	 * is set.
	 */
	String refund_fee;

	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getRefund_reason() {
		return refund_reason;
	}
	public void setRefund_reason(String refund_reason) {
		this.refund_reason = refund_reason;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRefund_explain() {
		return refund_explain;
	}
	public void setRefund_explain(String refund_explain) {
		this.refund_explain = refund_explain;
	}
	public String getRefund_fee() {
		return refund_fee;
	}
	public void setRefund_fee(String refund_fee) {
		this.refund_fee = refund_fee;
	}
}
