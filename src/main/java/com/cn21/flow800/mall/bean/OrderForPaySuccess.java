/*
 * Record of a paid order kept in a local ORMLite table: goods type and name, recharge number,
 * total fee, recharge text and an activity picture and link. It is also Serializable, so the same
 * record can be passed on in serialized form.
 */
package com.cn21.flow800.mall.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * With no table name given, ORMLite derives the table name from the class name.
 */
@DatabaseTable
public class OrderForPaySuccess implements Serializable {

	/**
	 * Fixed at 1 so that serialized copies still read back after compatible changes to the class.
	 */
	static final long serialVersionUID = 1L;

	@DatabaseField
	int goods_type;		
	
	@DatabaseField
	String goods_name;
	
	@DatabaseField
	String recharge_num;
	
	@DatabaseField
	String total_fee;
	
	@DatabaseField
	String recharge_info;
	
	@DatabaseField
	String activity_pic_addr;
	
	@DatabaseField
	String activity_link_addr;
	
	/**
	 * Fills every persisted field in one call; the arguments go to the fields in declaration
	 * order.
	 */
	public OrderForPaySuccess(int goods_type, String goods_name,
			String recharge_num, String total_fee, String recharge_info,
			String activity_pic_addr, String activity_link_addr) {
		super();
		this.goods_type = goods_type;
		this.goods_name = goods_name;
		this.recharge_num = recharge_num;
		this.total_fee = total_fee;
		this.recharge_info = recharge_info;
		this.activity_pic_addr = activity_pic_addr;
		this.activity_link_addr = activity_link_addr;
	}
	
	/**
	 * ORMLite needs a no-argument constructor to build objects from query rows, so keep it when
	 * adding fields or constructors.
	 */
	public OrderForPaySuccess() {
		super();
	}
	

	public int getGoods_type() {
		return goods_type;
	}

	public void setGoods_type(int goods_type) {
		this.goods_type = goods_type;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getRecharge_num() {
		return recharge_num;
	}

	public void setRecharge_num(String recharge_num) {
		this.recharge_num = recharge_num;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getRecharge_info() {
		return recharge_info;
	}

	public void setRecharge_info(String recharge_info) {
		this.recharge_info = recharge_info;
	}

	public String getActivity_pic_addr() {
		return activity_pic_addr;
	}

	public void setActivity_pic_addr(String activity_pic_addr) {
		this.activity_pic_addr = activity_pic_addr;
	}

	public String getActivity_link_addr() {
		return activity_link_addr;
	}

	public void setActivity_link_addr(String activity_link_addr) {
		this.activity_link_addr = activity_link_addr;
	}
	
}
