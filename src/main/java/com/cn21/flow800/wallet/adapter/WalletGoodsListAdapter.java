/*
 * Shows the goods catalogue as one list row that contains a GridView. items holds a single
 * placeholder, so getCount is 1. Each getView call inflates or reuses that row, builds a new
 * WalletGoodsAdapter over goodsList, installs it with a GoodsItemClickListener and resizes the
 * grid through GridViewHelper. goodsList starts as five empty GoodsItem entries until setGoodsList
 * replaces it.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog2.GridViewHelper;
import com.cn21.flow800.wallet.model.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class WalletGoodsListAdapter extends BaseAdapter {

    /**
     * Package-visible so GoodsItemClickListener can start the exchange activity with it.
     */
    Context context;

    private List<Object> items;
    private List<GoodsItem> goodsList;
    /**
     * Shared with GoodsItemClickListener, which reads it on each tap to turn a grid position into
     * a GoodsItem.
     */
    WalletGoodsAdapter goodsAdapter;
    private LayoutInflater inflater;
    private GridView gridView;

    private int listHeight;

    public WalletGoodsListAdapter(Context c) {
        context = c;

        items = new ArrayList<Object>();
        items.add(new Object());

        goodsList = new ArrayList<GoodsItem>();
        goodsList.add(new GoodsItem());
        goodsList.add(new GoodsItem());
        goodsList.add(new GoodsItem());
        goodsList.add(new GoodsItem());
        goodsList.add(new GoodsItem());

        if (inflater == null) {
            inflater = (LayoutInflater) c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            ViewHolder holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.wallet_goods_list_item,
                    null);

            convertView.setTag(holder);

        }

        // The grid adapter and click listener are rebuilt on every call, for new and recycled rows
        // alike. A list passed to setGoodsList therefore appears on the next getView.
        gridView = (GridView) convertView.findViewById(R.id.gridView);
        goodsAdapter = new WalletGoodsAdapter(context,goodsList);
        gridView.setAdapter(goodsAdapter);

        gridView.setOnItemClickListener(new GoodsItemClickListener(this));
        goodsAdapter.notifyDataSetChanged();

        // Runs after the adapter is attached, so the height is worked out for the current goods.
        GridViewHelper.setGridHeight(gridView);

        return convertView;
    }

    /**
     * Only stores the list; nothing is redrawn until the row is rendered again.
     */
    public void setGoodsList(List<GoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Keeps the height and, if a row has already been rendered, applies it as that grid's minimum
     * height. Before the first getView, only the field changes.
     */
    public void setListHeight(int listHeight) {

        this.listHeight = listHeight;
        if (gridView != null)
            gridView.setMinimumHeight(listHeight);
    }

    class ViewHolder {
        @BindView(R.id.wallet_product_iv)
        ImageView walletProductImg;
    }
}
