/*
 * Holds the result of looking up a phone number: operator code, province code and name, an
 * effective total, and a list of flow items. startLoadFlowAndProvince hands off to startLoadTask,
 * which sends the attribution request through GoodsInfoApi. OperatorFlowCallback then passes the
 * parsed result, a separate object from this one, to the listener.
 */
package com.cn21.flow800.mall.bean;

import android.content.Context;

import com.cn21.flow800.mall.flowlist.FlowLoadListener;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;

import java.util.List;

import rx.Observable;

public class OperatorFlowInfo {

	//运营商编码
	int operator_code;

	//运营商对应的区域代码
	String province_code;	

	String province_name;

	int effect_total;
	
	List<FlowItem> flow_items;
	
	/**
	 * Public entry point; it only delegates, so a subclass that overrides startLoadTask changes
	 * what this call does.
	 */
	public void startLoadFlowAndProvince(Context cxt, String phone_no, String region_code, int operator_code, FlowLoadListener loadListener){
		startLoadTask(cxt, phone_no, region_code, operator_code, loadListener);
	}

	protected void startLoadTask(Context cxt, String phone_no, String region_code, int operator_code, FlowLoadListener loadListener) {
		// Phone number, region code and operator code all go into the request unchanged.
		// returnToLoginAllowed(true) lets the subscriber redirect to login.
		Observable observable = GoodsInfoApi.getInstance().getAttribution(phone_no, region_code, operator_code);
		new TaskSubscriber.Builder()
				.returnToLoginAllowed(true)
				.callback(new OperatorFlowCallback(this, loadListener))
				.build(cxt, observable);
	}


	public int getOperator_code() {
		return operator_code;
	}
	public void setOperator_code(int operator_code) {
		this.operator_code = operator_code;
	}
	public String getProvince_code() {
		return province_code;
	}
	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public List<FlowItem> getFlow_items() {
		return flow_items;
	}

	public void setFlow_items(List<FlowItem> flow_items) {
		this.flow_items = flow_items;
	}

	public int getEffect_total() {
		return effect_total;
	}

	public void setEffect_total(int effect_total) {
		this.effect_total = effect_total;
	}
}
