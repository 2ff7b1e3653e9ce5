/*
 * Receives a loaded goods page with its paging details and items, or else an error status.
 */
package com.cn21.flow800.mall.flowlist;

import java.util.List;

import com.cn21.flow800.mall.bean.GoodsItem;

public interface GoodsListListener {
	void onLoaded(int page, boolean isSearch, int pageSize, int isLast,
			int total, List<GoodsItem> flowItem);

	void onError(int status);
}
