package com.cn21.flow800.mall.bean;

import java.io.Serializable;

/**
 * One name/value row of an order's or a purchasable goods' parameters.
 */
public class GoodsParam implements Serializable {

	/**
	 * Serializable, so MallParam rows are too. Each row is one name and its value, both as text.
	 */
	String param_name;
	String param_value;

	public String getParam_name() {
		return param_name;
	}
	public String getParam_value() {
		return param_value;
	}
}
