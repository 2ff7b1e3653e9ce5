package com.cn21.flow800.mall.bean;

/**
 * One name/value row of a goods detail's parameters (getGoodsSpec.do).
 */
public class MallParam {

	String param_name;
	String param_value;

	public String getParam_name() {
		return param_name;
	}
	public void setParam_name(String param_name) {
		this.param_name = param_name;
	}
	public String getParam_value() {
		return param_value;
	}
	public void setParam_value(String param_value) {
		this.param_value = param_value;
	}
}
