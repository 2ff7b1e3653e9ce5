package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.GoodsItem;

import java.util.List;

/**
 * A page view that can show a first page of goods and add to or clear the list.
 */
public interface FlowListView extends BaseView {


    void showFirstPage(List<GoodsItem> items);

    void showFilter(boolean refresh, int resId, int offset, int goodsSize);

    void appendList(List<GoodsItem> goodsItems);

    void clearList();
}
