/*
 * Handles a tap on a favorite goods row. A goods item whose visible value is 1 shows the
 * msg_withdraw text as a toast. Any other value records a second event and opens the goods detail
 * by goods id. The adapter position is one ahead of the goods index, and exceptions such as index
 * -1 are logged.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class CollectionGoodsItemClickListener implements AdapterView.OnItemClickListener  {


    final CollectionGoodsFragment fragment;

    CollectionGoodsItemClickListener(CollectionGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_viewgood");
            GoodsInfo goodsInfo = fragment.goods.get(position - 1);
            //下架商品不能点击
            if (goodsInfo.getVisible() == 1) {
                ToastHelper.show(fragment.getResources().getString(R.string.msg_withdraw));
            } else {
                StatisticsHelper.trackEvent(fragment.getActivity(), "collection_goodsdetails");
                IntentRouter.openGoodsDetail(fragment.getActivity(), goodsInfo.getGoods_id());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
