/*
 * Serializable holder for an item's app id, picture address and app name, set and read through
 * plain getters and setters.
 */
package com.cn21.flow800.mall.bean;

import java.io.Serializable;

/**
 * Serializable so that RechargeGoods, which keeps a list of these items, can itself be serialized.
 */
public class DirFlowItem implements Serializable{

	private String item_app_id;
	private String dir_pic_addr;
	private String item_app_name;

	public String getItem_app_name() {
		return item_app_name;
	}
	public void setItem_app_name(String item_app_name) {
		this.item_app_name = item_app_name;
	}
	public String getDir_pic_addr() {
		return dir_pic_addr;
	}
	public void setDir_pic_addr(String dir_pic_addr) {
		this.dir_pic_addr = dir_pic_addr;
	}
	public String getItem_app_id() {
		return item_app_id;
	}
	public void setItem_app_id(String item_app_id) {
		this.item_app_id = item_app_id;
	}
}
