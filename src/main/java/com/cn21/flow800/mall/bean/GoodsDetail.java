/*
 * Holds one product's detail: merchant, name, tags, price, sales, parameter and picture-text
 * lists, service contact and visibility and collection flags. startLoadTask requests the product
 * spec through GoodsInfoApi and runs the request with a TaskSubscriber. GoodsDetailCallback then
 * passes the parsed detail to the listener. That result is a separate object, not this instance.
 */
package com.cn21.flow800.mall.bean;

import android.content.Context;

import com.cn21.flow800.mall.flowlist.DetailLoadListener;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.List;

import rx.Observable;

public class GoodsDetail {

	/**
	 * Left with package access so that code in this package can read the fields directly as well
	 * as through the accessors.
	 */
	String mch_id;		
	int goods_id;
	String goods_name;
	String tags;
	String price;
	int sales;
	List<MallParam> param_items;

	String detail_pic_addr;
	List<DescriptionBean> pic_text;
	String service_num;
	int service_type;
	int visible;
	/**
	 * Read and written both by the Is_collected accessors and by the CollectionStatus accessors.
	 */
	int is_collected;


	/**
	 * The goods_id argument, not the field, selects the product. returnToLoginAllowed(true) lets
	 * the subscriber send the user to log in when the request calls for it. The listener gets
	 * either the loaded detail or an error code.
	 */
	public void startLoadTask(Context cxt, int goods_id, DetailLoadListener loadLinester) {
		Observable observable = GoodsInfoApi.getInstance().getGoodsSpec(goods_id);
		new TaskSubscriber.Builder()
				.returnToLoginAllowed(true)
				.callback(new GoodsDetailCallback(this, loadLinester))
				.build(cxt, observable);
	}

	public String getMch_id() {
		return mch_id;
	}
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}
	public int getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}
	public String getGoods_name() {
		return goods_name;
	}
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getSales() {
		return sales;
	}

	public List<MallParam> getParam_items() {
		return param_items;
	}


	public void setParam_items(List<MallParam> param_items) {
		this.param_items = param_items;
	}


	public void setSales(int sales) {
		this.sales = sales;
	}
	public String getDetail_pic_addr() {
		return detail_pic_addr;
	}
	public void setDetail_pic_addr(String detail_pic_addr) {
		this.detail_pic_addr = detail_pic_addr;
	}
	public List<DescriptionBean> getPic_text() {
		return pic_text;
	}
	public void setPic_text(List<DescriptionBean> pic_text) {
		this.pic_text = pic_text;
	}
	public String getService_num() {
		return service_num;
	}
	public void setService_num(String service_num) {
		this.service_num = service_num;
	}
	public int getService_type() {
		return service_type;
	}
	public void setService_type(int service_type) {
		this.service_type = service_type;
	}
	/**
	 * Reads the same field as getIs_collected.
	 */
	public int getCollectionStatus() {
		return is_collected;
	}
	/**
	 * Writes the same field as setIs_collected.
	 */
	public void setCollectionStatus(int collectionStatus) {
		this.is_collected = collectionStatus;
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	public int getIs_collected() {
		return is_collected;
	}

	public void setIs_collected(int is_collected) {
		this.is_collected = is_collected;
	}
}
