/*
 * Turns the outcome of a phone attribution request into FlowLoadListener calls. A parsed
 * OperatorFlowInfo goes to onLoaded. An invalid phone number gives error code 8, any other server
 * error or a missing result gives 1, and a network failure gives 5.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.mall.flowlist.FlowLoadListener;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;

class OperatorFlowCallback extends ResultCallback {

	final OperatorFlowInfo outer;
	final FlowLoadListener listener;

	OperatorFlowCallback(OperatorFlowInfo operatorFlowInfo, FlowLoadListener loadListener){
		this.outer = operatorFlowInfo;
		this.listener = loadListener;
	}
	@Override
	public void onSuccess(Object data) {
		// A null or differently typed payload is treated as a server error (code 1).
		OperatorFlowInfo info = data instanceof OperatorFlowInfo ? (OperatorFlowInfo)data : null;
		if(info != null){
			listener.onLoaded(info);
		}else{
			listener.onError(1);
			Logger.logDebug("TAG", "解析运营商OPERATOR_SERVER_ERROR");
		}
	}

	@Override
	public void onServerError(String code, String message) {
		// "10004" is the only server code handled on its own; it is reported as an invalid phone
		// number with listener code 8.
		if (code.equals("10004")) {
			Logger.logDebug("TAG", "10004 无效手机号 INVALID_PHONE_ERROR");
			listener.onError(8);
		} else {
			Logger.logDebug("TAG", "解析运营商OPERATOR_SERVER_ERROR");
			listener.onError(1);
		}
	}

	@Override
	public void onNetWorkError(String code, String message) {
		Logger.logDebug("TAG", "解析运营商OPERATOR_NETWORK_ERROR");
		listener.onError(5);
	}
}
