/*
 * Eagerly created singleton client whose base URL comes from ServerConfig.getMallUrl(). Each query
 * posts a map of string parameters to a named endpoint. The reply is then mapped through
 * ResponseConverter into a typed response object, DirectionalFlowPage or UsageInstruction.
 */
package com.cn21.flow800.flowcon.api;

import android.support.annotation.NonNull;

import com.cn21.flow800.flowcon.response.DirectionalFlowPage;
import com.cn21.flow800.flowcon.response.UsageInstruction;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DirectionalFlowApi extends BaseApiClient {
	/**
	 * Built when the class loads, so getInstance has an instance from the first call.
	 */
	private static DirectionalFlowApi instance = new DirectionalFlowApi();

	/**
	 * 获取类唯一的实例
	 * 
	 * @return DirectionalFlowApi instance
	 */
	public static DirectionalFlowApi getInstance() {
		return instance;
	}

	private DirectionalFlowApi() {
		super(ServerConfig.getMallUrl());
	}

	public Observable queryDirectionalFlowList(int offset, int count, int flow_size, @NonNull String recharge_region,
			int operator_code) {
		Map<String, String> params = new HashMap<String, String>();
		// Each int argument is sent as its decimal string, so offset 20 becomes "20".
		// recharge_region is sent unchanged.
		params.put("offset", Integer.valueOf(offset).toString());
		params.put("count", "" + Integer.valueOf(count).toString());
		params.put("flow_size", "" + Integer.valueOf(flow_size).toString());
		params.put("recharge_region", recharge_region);
		params.put("operator_code", Integer.valueOf(operator_code).toString());
		return post(params, "getDirectionalFlowList.do")
				.map(new ResponseConverter<>(DirectionalFlowPage.class));
	}

	public Observable queryUsageInstructions() {
		// No parameters are sent for this query.
		Map<String, String> params = new HashMap<String, String>();
		return post(params, "introductioinForUse.do")
				.map(new ResponseConverter<>(UsageInstruction.class));
	}

}
