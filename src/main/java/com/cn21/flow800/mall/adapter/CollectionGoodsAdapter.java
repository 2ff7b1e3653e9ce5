/*
 * Renders a list of GoodsInfo items as product rows. getView inflates or recycles a row and loads
 * the goods picture with Glide. It then splits the "|"-separated tags into three tag views and
 * splits the price at "." into integer and decimal views. It also shows the sales count, toggles a
 * sold-out overlay against the buy button, and attaches a buy-click listener keyed by the goods
 * id. bindText hides a view only when given an exact empty string. Both notify overrides pass the
 * list through ListUtils.prepare before telling observers to redraw.
 */
package com.cn21.flow800.mall.adapter;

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
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * 商品列表适配器，每个{@link GoodsInfo}对应一个{@code mall_recyclerview_item}条目
 */
public class CollectionGoodsAdapter extends BaseAdapter {

    //上下文
    Context context;

    //item视图加载器
    private LayoutInflater inflater;

    //对应数据源
    private List<GoodsInfo> goods;

    /**
     * A null list leaves goods null; getCount then reports zero rows, so getView is not asked to
     * bind any.
     */
    public CollectionGoodsAdapter(Context context, List<GoodsInfo> goods) {
        this.context = context;
        if (goods != null) {
            this.goods = goods;
        }
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * No bounds or null check; valid only for positions below getCount().
     */
    @Override
    public Object getItem(int position) {
        //根据下标去返回产品
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        //商品title
        @BindView(R.id.mall_goods_title_text) TextView goodsTitle;

        //销量
        @BindView(R.id.mall_salecount_textview) TextView saleCountText;

        //价格的整数部分
        @BindView(R.id.detail_goods_integer_tv1) TextView integerText1;

        //小数点和之后的内容
        @BindView(R.id.detail_goods_decimal_tv1) TextView decimalText1;

        //商品图
        @BindView(R.id.mall_list_item_img) ImageView goodsImage;

        //售完蒙层
        @BindView(R.id.mall_saleout_rl) RelativeLayout saleoutRL;

        //运营商
        @BindView(R.id.mall_goods_operator_tag) TextView operatorTag;

        @BindView(R.id.mall_goods_area_tag) TextView areaTag;

        @BindView(R.id.mall_goods_time_tag) TextView timeTag;

        @BindView(R.id.mall_buy_button) TextView buyButton;

        @BindView(R.id.detail_goods_line) TextView priceLine;

        @BindView(R.id.detail_goods_integer_tv2) TextView integerText2;
        @BindView(R.id.detail_goods_decimal_tv2) TextView decimalText2;

        View itemView;

        public ViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against parent without attaching lets the row take the parent's layout
            // params, while the list view itself adds the row.
            convertView = inflater.inflate(R.layout.mall_recyclerview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception in the steps below is logged and skips the remaining text binds in this
        // block; the sold-out and button setup after it still runs.
        try {
            String imgUrl = goods.get(position).getGoods_pic_addr();

            // The default drawable shows while loading and on failure, and DiskCacheStrategy.ALL
            // caches both source and transformed images.
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.commodity1_default)
                    .error(R.drawable.commodity1_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.goodsImage);

            bindText(goods.get(position).getGoods_name(), viewHolder.goodsTitle);
            //根据|分割，用正则表达式
            String tags = goods.get(position).getTags();
            // split takes a regex, so the pipe is escaped. "a|b|c" gives three tags, and "a||c"
            // leaves the area blank. Java drops trailing empties, so "a|b|" has length 2 and the
            // time tag gets "".
            String[] tag1 = tags == null ? new String[0] : tags.split("\\|");
            //运营商
            if (tag1.length >= 1 && !DateUtils.isBlank(tag1[0])) {
                bindText(tag1[0], viewHolder.operatorTag);
            } else {
                // Binding "" makes bindText hide the operator tag, so a missing tag takes no space
                // in the row.
                bindText("", viewHolder.operatorTag);
            }
            //地区
            if (tag1.length >= 2 && !DateUtils.isBlank(tag1[1])) {
                bindText(tag1[1], viewHolder.areaTag);
            } else {
                bindText("", viewHolder.areaTag);
            }
            //时间
            if (tag1.length >= 3 && !DateUtils.isBlank(tag1[2])) {
                bindText(tag1[2], viewHolder.timeTag);
            } else {
                bindText("", viewHolder.timeTag);
            }


            //价格是整数+点+小数点
            String[] prices = goods.get(position).getGoods_price().split("\\.");
            //整
            if (prices.length >= 1 && !DateUtils.isBlank(prices[0])) {
                // Example: price "12.50" binds "12" and ".50"; "12" binds "12" and hides the
                // decimal view. A blank integer part leaves integerText1 with its previous text.
                bindText(prices[0], viewHolder.integerText1);
            }
            //小数点
            if (prices.length >= 2 && !DateUtils.isBlank(prices[1])) {
                bindText("." + prices[1], viewHolder.decimalText1);
            } else {
                bindText("", viewHolder.decimalText1);
            }


            //销量
            bindText("销量 " + goods.get(position).getSales_count(), viewHolder.saleCountText);

        } catch (Exception e) {
            Logger.logDebug("TAG", e.getMessage());
        }

        //visible为1时显示售完蒙层
            if (goods.get(position).getVisible() == 1) {
                //售完
                viewHolder.saleoutRL.setVisibility(View.VISIBLE);
                // A visible value of exactly 1 marks the item sold out: the overlay is shown and
                // the buy button removed. Every other value shows the button.
                viewHolder.buyButton.setVisibility(View.GONE);
            } else {
                viewHolder.saleoutRL.setVisibility(View.GONE);
                viewHolder.saleoutRL.setClickable(false);
                viewHolder.buyButton.setVisibility(View.VISIBLE);
            }

            // The goods id is read once per bind and captured by a new listener, so a recycled row
            // never keeps an earlier item's id.
            final int actId = goods.get(position).getGoods_id();
            viewHolder.buyButton.setOnClickListener(new CollectionGoodsClickListener(this,actId));
        return convertView;
    }
    /**
     * 设置文本，空白文本显示为空字符串；传入的文本为空字符串时隐藏控件
     * @param text
     * @param textView
     */


    public void bindText(String text, TextView textView) {
        //若为空直接赋空字符串
        String displayText = DateUtils.isBlank(text) ? "" : text;
        // Visibility is decided from the raw text, not displayText; only an exact empty string
        // hides the view, while any other value, null included, leaves it visible.
        if ("".equals(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        DateUtils.setHtmlText(textView, displayText);

    }

    /**
     * 数据改变
     */
    @Override
    public void notifyDataSetChanged() {
        // Both notify paths run ListUtils.prepare on the same goods list before the base class
        // tells observers, so redraws see the list after that call.
        ListUtils.prepare(goods);
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ListUtils.prepare(goods);
        super.notifyDataSetInvalidated();
    }



}
