/*
 * Starts removing a favorite goods item when its bubble-menu entry is chosen. It records two
 * statistics events and reads the goods at position minus one. Only when the goods id is greater
 * than 0 does it call FavoriteHelper.delete with 3 and the id as a string. A delete callback tied
 * to that index updates the list afterwards.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.Logger;

class CollectionGoodsLongClickListener implements BubbleListAdapter.ItemClickCallback {

    final CollectionGoodsFragment fragment;

    CollectionGoodsLongClickListener(CollectionGoodsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(View adapterView, int position, View clickedView, int id) {

        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_good_cancelcollect");
            StatisticsHelper.trackEvent(fragment.getActivity(), "my_collection_delete");
            int index = position - 1;
            GoodsInfo goodsInfo = fragment.goods.get(index);
            int goodsId = goodsInfo.getGoods_id();

            // Ids of 0 or below are skipped, so no delete request or list change happens for them.
            if (goodsId > 0) {
                FavoriteHelper helper = FavoriteHelper.newInstance(fragment.getActivity());
                helper.delete(3, String.valueOf(goodsId), new CollectionGoodsDeleteCallback(this, index));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
