/*
 * Starts goods-detail loads and routes each result through a DetailPresenterCallback back to the
 * view held in the package-visible field.
 */
package com.cn21.flow800.mall.flowlist;

import android.content.Context;

import com.cn21.flow800.mall.bean.GoodsDetail;
import com.cn21.flow800.mall.view.SortSelectListener;

public class DetailPresenter {
	
	private Context context;

	private GoodsDetail detailLoader;

	SortSelectListener view;

	public DetailPresenter(Context context, SortSelectListener view) {
		this.context = context;
		this.detailLoader = new GoodsDetail();
		this.view = view;
	}
	
	/**
	 * Each call creates a new callback bound to this presenter, while the GoodsDetail loader made
	 * in the constructor is reused.
	 */
	public void loadDetail(int flowId) {
		detailLoader.startLoadTask(this.context, flowId, new DetailPresenterCallback(this));
	}
	
}
