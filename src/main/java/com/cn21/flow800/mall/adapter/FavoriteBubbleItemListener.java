/*
 * Reacts to a pick in a row's bubble menu by calling FavoriteHelper.collect(3, id) for the goods,
 * with a fixed message for goods already collected. Any exception is logged rather than thrown.
 */
package com.cn21.flow800.mall.adapter;

import android.app.Activity;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.Logger;

//气泡menu点击回调
class FavoriteBubbleItemListener implements BubbleListAdapter.ItemClickCallback {
	final MallSmoothAdapter adapter;
	final int goodsId;
	FavoriteBubbleItemListener(MallSmoothAdapter adapter, int goodsId) {
		this.adapter = adapter;
		this.goodsId = goodsId;
	}

	@Override
	public void onItemClick(View menuView, int menuPosition, View parentView, int parentPosition) {
		try {
			if (menuPosition >= 1
					|| menuPosition <= adapter.items.size()) {
				// Ids of zero or below never reach FavoriteHelper.
				if (goodsId > 0) {
					// The adapter's context must be an Activity. If it is not, the cast throws and
					// the catch below logs it.
					FavoriteHelper favoriteHelper = new FavoriteHelper((Activity) adapter.context);
					favoriteHelper.setCollectExistMsg("该商品已收藏");
					favoriteHelper.collect(3, String.valueOf(goodsId));
				}
			} else {
				ToastHelper.show(adapter.context.getResources().getString(
						R.string.error_server_default_msg));
			}
		} catch (Exception e){
			Logger.logException(e);
		}
	}
}
