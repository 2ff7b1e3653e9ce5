/*
 * Fetches a phone's flow orders by posting the phone id and converting the reply into a
 * TokenItemList, which holds an access token plus FlowOrder items.
 */
package com.cn21.flow800.flowcon.api;

import android.support.annotation.NonNull;

import com.cn21.flow800.flowcon.response.TokenItemList;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.net.api3.BaseApiClient;
import com.cn21.flow800.net.convert.ResponseConverter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Eagerly created singleton; the private constructor fixes the API path, under the server
 * ServerConfig names.
 */
public class FlowOrderApi extends BaseApiClient {

	/**
	 * Assigned once when the class loads, so getInstance never returns null.
	 */
	private static FlowOrderApi instance = new FlowOrderApi();
	
    /**
     * 获取类唯一的实例
     * @return FlowOrderApi instance
     */
    public static FlowOrderApi getInstance() {
        return instance;
    }

	private FlowOrderApi() {
		super(ServerConfig.getSinglePointMallUrl());
	}
	
	public Observable queryFlowOrders(@NonNull final String phoneId){
		Map<String, String> param=new HashMap<String, String>();
		// The phone id is the only parameter sent.
		param.put("phone_id", phoneId);
		return post(param, "DfOrderSelect.do")
				.map(new ResponseConverter<>(TokenItemList.class));
	}

}
