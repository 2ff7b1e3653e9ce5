/*
 * Supplies one row per GoodsItem with a logo, the item name and the market price shown with a
 * strike-through. Rows are inflated once and then recycled, with their ViewHolder kept in the view
 * tag. The logo goes through ImageLoaderHelper with a GoodsImageListener tied to this adapter and
 * the row's ImageView.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.wallet.model.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class WalletGoodsAdapter extends BaseAdapter {

    /**
     * Never null after the constructor; a null argument becomes an empty list.
     */
    private List<GoodsItem> goods;
    private LayoutInflater inflater;
    private Context context;

    public WalletGoodsAdapter(Context context, List<GoodsItem> goods) {
        this.context = context;
        this.goods = goods;
        if (this.goods == null) {
            this.goods = new ArrayList<>();
        }
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return goods.size();
    }

    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public GoodsItem getGoodsItem(int position) {
        return goods.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @BindView(R.id.wallet_product_iv)
        ImageView walletProductImg;
        @BindView(R.id.wallet_exchange_record_name)
        TextView walletItemName;
        @BindView(R.id.wallet_product_name_amount)
        TextView walletItemAmount;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        GoodsItem item = goods.get(position);

        // The first use of a row inflates and binds it; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wallet_goods_item, null);
            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //把logo见缝插针一下
        ImageView walletProductImg = holder.walletProductImg;
        ImageLoaderHelper.getInstance()
                .displayImageWithListener(item.getLogo_url(), walletProductImg,
                        R.drawable.default_logo_img, R.drawable.default_logo_img, AppConfig.smallPaddingPx,
                        new GoodsImageListener(this, walletProductImg));

        holder.walletItemName.setText(item.getName());

        //添加删除线
        holder.walletItemAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //文字加删除线
        holder.walletItemAmount.getPaint().setAntiAlias(true);
        // For example, a market price of "30" gives "¥30", and a null price gives "¥null".
        String price = String.format("¥%s", item.getMarket_price());
        HtmlUtils.setHtml(holder.walletItemAmount, price);

        return convertView;
    }
}
