/*
 * Receives a load-more outcome: either refresh paging details or a further page of goods items.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

public interface GoodsResultListener {

	void onRefreshed(boolean refresh, int page, int total, int pageSize);

	void onLoaded(int page, int isSearch, int pageSize, int isLast,
			List<GoodsItem> goods);
}
