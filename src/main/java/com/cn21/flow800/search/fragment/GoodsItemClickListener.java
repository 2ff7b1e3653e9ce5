/*
 * Handles taps on rows of the goods search list. Each tap records a statistics event, then either
 * shows the withdrawn message or records a detail event and opens the goods detail screen.
 * Exceptions are logged and not thrown.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchGoodsFragment fragment;

    GoodsItemClickListener(SearchGoodsFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_viewgood");
            // The index is the list position minus one, so position 1 is goods.get(0).
            GoodsInfo item = fragment.goods.get(position - 1);
            // A visible value of exactly 1 blocks opening the detail screen. Any other value opens
            // it.
            if (item.getVisible() == 1) {
                ToastHelper.show(fragment.getResources().getString(R.string.msg_withdraw));
            } else {
                // 统计 [商品收藏列表_进入商品详情页]
                StatisticsHelper.trackEvent(fragment.getActivity(), "collection_goodsdetails");
                // Opens the detail screen by goods id, not by passing the whole item.
                IntentRouter.openGoodsDetail(fragment.getActivity(), item.getGoods_id());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
