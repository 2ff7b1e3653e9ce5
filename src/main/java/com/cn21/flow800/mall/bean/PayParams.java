/*
 * Carries the seven WeChat pay values as strings, with getters only; nothing in this class sets
 * them.
 */
package com.cn21.flow800.mall.bean;

/**
 * WeChat pay parameters that orderCreate.do / continuePay.do return as pay_sign (pay_method 2).
 */
public class PayParams {

	String appid;
	String partnerid;
	String prepayid;
	String noncestr;
	/**
	 * Kept as a String, so no numeric parsing or range check happens on it here.
	 */
	String timestamp;
	String package_type;
	String sign;

	public String getAppid() {
		return appid;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getPackage_type() {
		return package_type;
	}
	public String getSign() {
		return sign;
	}
}
