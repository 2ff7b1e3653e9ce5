/*
 * Callbacks the flow-mall presenter uses to drive the mall screen. They cover operator flow
 * details, pages of goods items, filter groups, refresh and load-more endings, progress, messages,
 * the page counter and the sort title. PhoneHeaderView obtains an instance through the presenter's
 * getFlowView. It calls setLoading(false) when header data arrives and clearFilters when its phone
 * field is empty or complete.
 */
package com.cn21.flow800.mall.view;

import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

public interface FlowPresenterView {

    void showFlowDetail(OperatorFlowInfo operatorFlowInfo);
    void showFlowItemsPage(int resId, boolean loadmore, int perPage, int page, int fromCache, List<GoodsItem> items);

    int getPageCount();


    void showFilters(List<FilterGroup> filters);

    void showFlowItems(int resId, int perPage, int page, int fromCache, List<GoodsItem> items);

    void stopRefresh();

    void finishLoadMore();

    void showError();

    void showProgress();

    void showMessage(String s);

    void setLoading(boolean isLoading);

    void refreshList();

    void updateFlow(boolean enable, OperatorFlowInfo operatorFlowInfo);

    void clearFilters();

    void showLoginPrompt();

    void hideProgress();

    void showRefresh(boolean refresh, int resId, int offset, int goodsSize);

    void setPage(int i);

    void setSortTitle(String s);
}
