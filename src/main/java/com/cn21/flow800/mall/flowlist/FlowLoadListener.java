/*
 * Receives the result of an operator flow-info load: either the info or an error status.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.bean.OperatorFlowInfo;

public interface FlowLoadListener {
	void onLoaded(OperatorFlowInfo info);

	void onError(int status);
}
