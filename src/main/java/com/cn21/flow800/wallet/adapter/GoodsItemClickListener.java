/*
 * Grid item click handler. It maps the tapped position to a GoodsItem and opens
 * WalletExchangeActivity, passing that item's goods id as the "goods_id" extra.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.wallet.WalletExchangeActivity;
import com.cn21.flow800.wallet.model.GoodsItem;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final WalletGoodsListAdapter listAdapter;

    GoodsItemClickListener(WalletGoodsListAdapter adapter) {
        this.listAdapter = adapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid adapter is read from the list adapter at click time, so position indexes the
        // goods of whichever WalletGoodsAdapter getView created most recently.
        GoodsItem item = listAdapter.goodsAdapter.getGoodsItem(position);
        Intent intent = new Intent(listAdapter.context, WalletExchangeActivity.class);
        intent.putExtra("goods_id", item.getGoods_id());
        listAdapter.context.startActivity(intent);
    }
}
