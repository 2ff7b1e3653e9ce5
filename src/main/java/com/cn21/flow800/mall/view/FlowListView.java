package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.GoodsItem;

import java.util.List;

/**
 * A page view that can show a first page of goods and add to or clear the list.
 */
public interface FlowListView extends BaseView {


    void showFirstPage(List<GoodsItem> items);

    void updateListState(boolean isRefresh, int pageIndex, int pageSize, int totalCount);

    void appendList(List<GoodsItem> goodsItems);

    void clearList();
}
