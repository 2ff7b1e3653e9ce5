/*
 * Bean for one flow order inside a TokenItemList. It holds goods identity and picture, monthly
 * usage counters, expiry and note text, bound apps, a third-party order id, a list of DirFlowItem
 * entries and an extended flag. Only plain getters and setters act on it; no value is checked or
 * converted, so any int or string the setters receive is stored as given.
 */
package com.cn21.flow800.flowcon.response.item;

import com.cn21.flow800.mall.bean.DirFlowItem;

import java.util.List;

public class FlowOrder {
	public static final int TYPE_SINGLE_APP = 0;
	public static final int TYPE_MULTI_APP = 1;

	/**
	 * A status value of 4 is what VpnToggleListener checks on adapter items before allowing the
	 * VPN toggle.
	 */
	int order_status;
	int goods_id;
	/**
	 * Plain ints that read 0 until set, with no check that left and used agree.
	 */
	int monthly_flow_left;
	int monthly_flow_used;
	int dir_flow_type;
	/**
	 * Kept as the raw string; no date parsing happens in this class.
	 */
	String expire_time;
	String bottom_note;
	/**
	 * bind_apps and bind_app_names are single strings, not lists, and are stored without
	 * splitting.
	 */
	String bind_apps;
	String bind_app_names;
	String third_order_id;
	String goods_name;
	String goods_pic_addr;
	List<DirFlowItem> dir_flow_item;
	/**
	 * The only field with an initializer; it starts false on each new instance and changes only
	 * through setExtended.
	 */
	boolean extended = false;

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_pic_addr() {
		return goods_pic_addr;
	}

	public void setGoods_pic_addr(String goods_pic_addr) {
		this.goods_pic_addr = goods_pic_addr;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public int getMonthly_flow_left() {
		return monthly_flow_left;
	}

	public void setMonthly_flow_left(int monthly_flow_left) {
		this.monthly_flow_left = monthly_flow_left;
	}

	public int getMonthly_flow_used() {
		return monthly_flow_used;
	}

	public void setMonthly_flow_used(int monthly_flow_used) {
		this.monthly_flow_used = monthly_flow_used;
	}

	public int getOrder_status() {
		return order_status;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public String getBottom_note() {
		return bottom_note;
	}

	public void setBottom_note(String bottom_note) {
		this.bottom_note = bottom_note;
	}

	public String getBind_apps() {
		return bind_apps;
	}

	public void setBind_apps(String bind_apps) {
		this.bind_apps = bind_apps;
	}

	public String getBind_app_names() {
		return bind_app_names;
	}

	public void setBind_app_names(String bind_app_names) {
		this.bind_app_names = bind_app_names;
	}

	public int getDir_flow_type() {
		return dir_flow_type;
	}

	public void setDir_flow_type(int dir_flow_type) {
		this.dir_flow_type = dir_flow_type;
	}

	public List<DirFlowItem> getDir_flow_item() {
		return dir_flow_item;
	}

	public void setDir_flow_item(List<DirFlowItem> dir_flow_item) {
		this.dir_flow_item = dir_flow_item;
	}

	public String getThird_order_id() {
		return third_order_id;
	}

	public void setThird_order_id(String third_order_id) {
		this.third_order_id = third_order_id;
	}

	public boolean isExtended() {
		return extended;
	}

	public void setExtended(boolean extended) {
		this.extended = extended;
	}
}
