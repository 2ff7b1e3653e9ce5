/*
 * Holds the flow-mall list state (keyword, province and operator codes, sort type, four filter
 * ids, orderId and page size) and starts flow, filter and goods loads from it. Each load passes a
 * callback object from this package, and those callbacks read and write the package-visible fields
 * directly before reporting to the view. A typical path is loadFlows, whose callback resets the
 * filters and calls loadGoods. Filter callbacks then call loadGoodsWithFilters, while refreshGoods
 * and loadMoreGoods reuse the stored fields.
 */
package com.cn21.flow800.mall.flowlist;

import android.content.Context;

import com.cn21.flow800.mall.bean.FilterManager;
import com.cn21.flow800.mall.bean.GoodsList;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.view.FlowPresenterView;
import com.cn21.flow800.util.DateUtils;

public class FlowMallPresenter {

	/**
	 * Order id sent with goods requests; resets set it to 0, and loadGoodsByOrder keeps the
	 * current value when passed -1.
	 */
	int orderId;
    String keyword;
    FlowPresenterView view ;
    FilterManager filterLoader;
	private OperatorFlowInfo flowLoader;
	private GoodsList goodsLoader;
    int operatorCode;
    /**
     * Starts as the four-character string "null", not a Java null, until loadFlows or
     * FlowListCallback sets it.
     */
    String provinceCode = "null";
    /**
     * One id for each filter type 1 to 4; 0 means no selection for that type, which is what
     * FilterCancelCallback checks.
     */
    int sizeFilterId = 0;
    int regionFilterId = 0;
    int effectTypeFilterId = 0;
    int timeFilterId = 0;
    /**
     * Sort 2 is the default, and FlowListCallback and FilterCancelCallback restore it.
     */
    int sortType = 2;
    /**
     * Page size for goods requests; the filter callbacks also pass this value into
     * loadGoodsWithFilters.
     */
    int pageSize = 15;

    Context context;

    public FlowMallPresenter(Context context, FlowPresenterView view){
	    this.context = context;
	    this.view = view;
	    this.goodsLoader = new GoodsList();
	    this.flowLoader = new OperatorFlowInfo();
	    this.filterLoader = new FilterManager(this.context);
    }

    public void loadFlows(final boolean refresh, String keyword, String provinceCode, int operatorCode) {

	    // When not refreshing, a view on page 4 gets refreshList and the loading indicator is
	    // shown; a refresh skips both.
	    if(!refresh){
		    if(view.getPageCount() == 4) {
			    view.refreshList();
		    }
		    view.setLoading(true);
	    }

	    // A blank keyword leaves the stored one in place, yet the raw keyword still goes to the
	    // loader and to FlowListCallback, where null decides isSearch.
	    if(!DateUtils.isBlank(keyword)){
		    this.keyword = keyword;
	    }
	    this.provinceCode = provinceCode;
	    this.operatorCode = operatorCode;

	    this.flowLoader.startLoadFlowAndProvince(context, keyword, provinceCode,
			    operatorCode, new FlowListCallback(this,keyword, refresh));
    }

    /**
     * With true, the filter types are reset and FilterLoadCallback clears all ids before loading
     * goods; with false, only orderId is cleared here and the groups are just shown.
     */
    public void loadFilters(final boolean doLoadGoods){
	    if(doLoadGoods){
		    filterLoader.reSetAllType();
		    filterLoader.loadDefaultFilterItems(true, keyword, provinceCode, operatorCode, new FilterLoadCallback(this, doLoadGoods));
	    } else {
		    orderId = 0;
		    filterLoader.loadDefaultFilterItems(false, keyword, provinceCode, operatorCode, new FilterSetCallback(this));
	    }
    }
    
    /**
     * The chosen id reaches the presenter fields only in FilterSelectCallback, after the filter
     * groups come back.
     */
    public void selectFilter(final int filterType, final int filterId){
    	filterLoader.loadDoSelectFilterItems(keyword, provinceCode, operatorCode, filterType, filterId, new FilterSelectCallback(this, filterType, filterId));
    }
    
    /**
     * filterId goes only to the filter manager; FilterCancelCallback then clears the stored id for
     * filterType.
     */
    public void cancelFilter(final int filterType, final int filterId){
    	 filterLoader.loadCancelSelectFilterItems(keyword, provinceCode, operatorCode, filterType, filterId, new FilterCancelCallback(this, filterType));
    }
	//刷新
	public void loadGoods(boolean refresh, String keyword , String provinceCode , int operator , int sortItemId , int sizeId) {
		// The page-4 and loading handling here is the same as in loadFlows, and it is skipped on
		// refresh.
		if(!refresh){
			if(view.getPageCount() == 4){
				view.refreshList();
			}
			view.setLoading(true);
		}
		// Only sizeId is sent from the filters; the region, effect type and time ids are passed as
		// 0, while orderId comes from the field.
		goodsLoader.startLoadGoods(this.context, 0, pageSize, keyword,
						provinceCode, operator, sortItemId, sizeId, 0, 0, 0, orderId, new ListLoadCallback(this));
    }

	public void loadGoodsByType(int sortType) {
		// Passing -1 keeps the current sort, so loadGoodsByType(-1) reloads with the stored sort
		// and all stored filters.
		if(sortType != -1){
			this.sortType = sortType;
		}
		if(view.getPageCount() == 4){
			view.refreshList();
		}
		view.stopRefresh();
		view.setLoading(true);
		goodsLoader.startLoadGoods(this.context, 0, pageSize, keyword,
				provinceCode, operatorCode, this.sortType, sizeFilterId, regionFilterId,
				effectTypeFilterId, timeFilterId, orderId, new ListSelectCallback(this));
	}

	public void loadGoodsByOrder(int orderId) {
		// Passing -1 keeps the current orderId; the filters are cleared either way.
		if(orderId != -1){
			this.orderId = orderId;
		}
		if(view.getPageCount() == 4){
			view.refreshList();
		}
		view.stopRefresh();
		view.setLoading(true);
		//清空所有筛选
		filterLoader.reSetAllType();
		sizeFilterId = 0;
		regionFilterId = 0;
		effectTypeFilterId = 0;
		timeFilterId = 0;
		// Zeros are passed for the four filter ids, matching the fields cleared just above.
		goodsLoader.startLoadGoods(context, 0, pageSize, keyword, provinceCode,
				operatorCode, sortType, 0, 0, 0, 0, this.orderId, new ListResetCallback(this));
	}

	public void loadGoodsWithFilters(int sortType, int pageSize, String keyword,
									 String provinceCode, int operatorCode, int sortItemId, int sizeId,
									 int regionId, int effectTypeId, int timeLimitId, int orderId) {
		// Passes refresh as false.
		loadGoodsWithFilters(sortType, pageSize, keyword, provinceCode, operatorCode,
				sortItemId, sizeId, regionId, effectTypeId, timeLimitId, orderId,false);
	}

	/**
	 * The first parameter fills the loader slot that other methods set to 0, and sortItemId fills
	 * the slot they set to sortType; the filter callbacks pass 0 and presenter.sortType there.
	 */
	public void loadGoodsWithFilters(int sortType, int pageSize, String keyword,
	                                 String provinceCode, int operatorCode, int sortItemId, int sizeId,
	                                 int regionId, int effectTypeId, int timeLimitId, int orderId,boolean refresh) {
		if(view.getPageCount() == 4){
			view.refreshList();
		}
		view.setLoading(true);
		goodsLoader.startLoadGoods(this.context, sortType, pageSize,
				keyword, provinceCode, operatorCode, sortItemId, sizeId,
				regionId, effectTypeId, timeLimitId, orderId, new RefreshCallback(this,refresh));
    }

	/**
	 * Reloads the first page with every stored field, including the three filter ids that
	 * loadGoods sends as 0, and reports through DefaultRefreshCallback.
	 */
	public void refreshGoods() {
		if(view.getPageCount() == 4){
			view.refreshList();
		}
		view.setLoading(true);
		goodsLoader.startLoadGoods(this.context, 0, pageSize, keyword, provinceCode,
				operatorCode, sortType, sizeFilterId, regionFilterId, effectTypeFilterId, timeFilterId,
				orderId, new DefaultRefreshCallback(this));
	}

	/**
	 * Requests the given page with all stored fields and no loading or page-4 handling; results go
	 * to LoadMoreCallback, which implements GoodsResultListener.
	 */
	public void loadMoreGoods(int pageIndex) {
		goodsLoader.loadMoreGoods(this.context, pageIndex, pageSize, keyword, provinceCode, operatorCode, sortType, 
				sizeFilterId, regionFilterId, effectTypeFilterId, timeFilterId, orderId, new LoadMoreCallback(this));
	}

	public FlowPresenterView getFlowView() {
		return view;
	}
}
