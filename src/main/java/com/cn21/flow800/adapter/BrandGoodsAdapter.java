/*
 * Binds GoodsInfo records to product rows of a list view. Each row shows an image loaded by Glide,
 * the goods name, operator, province and validity tags, the price split into integer and decimal
 * parts, and a sales count, plus a buy button whose listener carries the goods id. Rows are
 * recycled through a ButterKnife-bound ViewHolder held in the row's tag. All text goes through
 * bindText, which hides a view whose text is blank so no empty labels show.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.util.DateUtils;

import java.util.List;

//用于商品集合
public class BrandGoodsAdapter extends BaseAdapter {
    /**
     * Held as given, and stays null when the constructor gets null, which getCount reports as zero
     * rows.
     */
    List<GoodsInfo> items;
    Context context;
    /**
     * Created once from the context in the constructor and reused for every row.
     */
    private LayoutInflater inflater;


    /**
     * Child views of one product row, looked up once by ButterKnife.bind and kept as the row's tag
     * for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.mall_goods_area_tag)
        TextView areaTag;

        @BindView(R.id.mall_goods_time_tag)
        TextView timeTag;
        @BindView(R.id.mall_goods_operator_tag)
        TextView operatorTag;

        @BindView(R.id.mall_go_image)
        ImageView goImageView;

        @BindView(R.id.mall_goods_title_text)
        TextView goodsTitle;

        @BindView(R.id.mall_list_item_img)
        ImageView goodsImage;

        @BindView(R.id.mall_buy_button)
        TextView buyButton;

        //第一组大字
        @BindView(R.id.detail_goods_integer_tv1)
        TextView integerText1;

        //第一组小数
        @BindView(R.id.detail_goods_decimal_tv1)
        TextView decimalText1;


        //划线大字
        @BindView(R.id.detail_goods_integer_tv2)
        TextView integerText2;

        //划线小数
        @BindView(R.id.detail_goods_decimal_tv2)
        TextView decimalText2;


        //划线
        @BindView(R.id.detail_goods_line)
        TextView priceLine;

        //销量
        @BindView(R.id.mall_salecount_textview)
        TextView saleCountText;

        /**
         * Sold-out overlay; getView hides it on every bind.
         */
        @BindView(R.id.mall_saleout_rl)
        RelativeLayout saleoutRL;

        View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

    }


    public BrandGoodsAdapter(Context context, List<GoodsInfo> items) {
        super();
        this.context = context;
        if (items != null) {
            this.items = items;
        }

        inflater = LayoutInflater.from(this.context);


    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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


        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout parameters and leaves adding it to the list view itself.
            convertView = inflater.inflate(R.layout.mall_recyclerview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String imgUrl = items.get(position).getGoods_pic_addr();
        // Glide shows the default commodity drawable while loading and when loading fails, and
        // DiskCacheStrategy.ALL caches the image on disk.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.commodity1_default)
                .error(R.drawable.commodity1_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.goodsImage);

        //设置销售状态
        holder.saleoutRL.setVisibility(View.GONE);


        String titleStr = items.get(position).getGoods_name();
        bindText(titleStr, holder.goodsTitle);


        String tagStr = items.get(position).getTags();
        // Tags are "operator|province|validity" separated by '|'. A null tag string shows no tags. A
        // missing or blank piece hides its view.
        String[] tagArr = tagStr == null ? new String[0] : tagStr.split("\\|");

        //设置运营商
        bindText(tagArr.length >= 1 ? tagArr[0] : "", holder.operatorTag);
        //设置省份
        bindText(tagArr.length >= 2 ? tagArr[1] : "", holder.areaTag);
        //设置有效期
        bindText(tagArr.length >= 3 ? tagArr[2] : "", holder.timeTag);

        //设置价格
        String priceStr = items.get(position).getGoods_price();
        // "12.50" becomes "12" and ".50". A null price shows no price; a missing or blank piece
        // hides its view, so a recycled row keeps nothing of the previous goods' price.
        String[] priceArr = priceStr == null ? new String[0] : priceStr.split("\\.");
        if (priceArr.length >= 1 && !DateUtils.isBlank(priceArr[0])) {
            bindText(priceArr[0], holder.integerText1);
        } else {
            bindText("", holder.integerText1);
        }
        if (priceArr.length >= 2 && !DateUtils.isBlank(priceArr[1])) {
            bindText("." + priceArr[1], holder.decimalText1);
        } else {
            bindText("", holder.decimalText1);
        }

        //划线价格不展示


        //设置销量
        bindText("销量 " + items.get(position).getSales_count(), holder.saleCountText);

        //设置购买事件
        int goodsID = items.get(position).getGoods_id();
        // A new GoodsClickListener is set on each bind, replacing the recycled row's listener so
        // it carries the id of the goods now shown.
        holder.buyButton.setOnClickListener(new GoodsClickListener(this, goodsID));

        return convertView;
    }

    /**
     * Blank text, as DateUtils.isBlank judges it, becomes empty and hides the view, and any other
     * text makes it visible; the text is passed to DateUtils.setHtmlText in both cases.
     */
    public void bindText(String text, TextView view) {
        if (DateUtils.isBlank(text)) {
            text = "";
        }

        //去除空标
        if (text.equals("")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        DateUtils.setHtmlText(view, text);
    }


}
