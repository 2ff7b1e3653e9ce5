/*
 * Receives the result of a goods-detail load: either the loaded detail or an error status.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.bean.GoodsDetail;

public interface DetailLoadListener {
	void onLoaded(GoodsDetail detail);

	void onError(int status);
}
