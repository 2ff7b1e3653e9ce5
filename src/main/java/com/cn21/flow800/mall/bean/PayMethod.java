/*
 * Maps each supported payment method to a numeric code and a display name. The code and name can
 * each be looked up from the other.
 */
package com.cn21.flow800.mall.bean;

public enum PayMethod {

	AliPay(1,"支付宝"),
	WechatPay(2, "微信");

	int code;
	String name;
	
	private PayMethod(int code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * Returns the name of the first constant whose code matches, for example 2 gives "微信". Returns
	 * an empty string when no constant matches.
	 */
	public static String getPayMethod(int code) {
		PayMethod[] payMethods = values();
		for (PayMethod payMethod : payMethods) {
			if (payMethod.code == code) {
				String name = payMethod.name;
				return name;
			}
		}
		return "";
	}

	/**
	 * Matches the name exactly, for example "支付宝" gives 1. Returns -1 for an unknown name. A null
	 * argument finds no match, because equals is called on each constant's name.
	 */
	public static int getPayCode(String payName) {
		PayMethod[] payMethods = values();
		for (PayMethod payMethod : payMethods) {
			if (payMethod.name.equals(payName)) {
				int code = payMethod.code;
				return code;
			}
		}
		return -1;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Enum constants are single shared instances, so changing a code or a name here changes the
	 * results of both lookups for every caller.
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
