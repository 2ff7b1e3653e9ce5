/*
 * Shows three recommended goods in three fixed slots, each with a name, a sale price, a
 * struck-through original price and an image loaded by Glide. showGoods fills the slots and
 * attaches click listeners. onItemClicked forwards a view click to the listener set with
 * setItemClickListener, which is read at click time and may therefore be set before or after
 * showGoods.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsView extends DetailBaseView<List<GoodsInfo>> {
    @BindView(R.id.detail_recommend_v_goods1)
    View vGoods1;
    @BindView(R.id.detail_recommend_v_goods2)
    View vGoods2;
    @BindView(R.id.detail_recommend_v_goods3)
    View vGoods3;
    @BindView(R.id.detail_recommend_tv_more)
    TextView tvMore;


    private View.OnClickListener itemClickListener;

    public RecommendGoodsView(Context context, ViewGroup container) {
        super(context, R.layout.detail_recommend_layout, container);
        ButterKnife.bind(this, getContentView());
    }

    public void showGoods(List<GoodsInfo> goodsInfoList) {
        // Null, or anything other than exactly three goods, hides the whole section.
        if (goodsInfoList == null || goodsInfoList.size() != 3) {
            hide();
            return;
        }

        // Slot order follows list order: items 0, 1 and 2 go into vGoods1, vGoods2 and vGoods3.
        List<View> goods = new ArrayList<>();
        goods.add(vGoods1);
        goods.add(vGoods2);
        goods.add(vGoods3);
        for (int i = 0; i < goodsInfoList.size(); ++i) {
            GoodsInfo goodsInfo = goodsInfoList.get(i);
            View view = goods.get(i);
            String originPrice = goodsInfo.getGoods_price();
            TextView tvOrigin = (TextView) view.findViewById(R.id.flow_list_item_sale_inner_item_tv_price);
            // An empty original price hides its view; otherwise it reads e.g. "¥12.5" with a
            // strike-through.
            if (TextUtils.isEmpty(originPrice)) {
                tvOrigin.setVisibility(View.GONE);
            } else {
                tvOrigin.setText("¥" + originPrice);
                tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            TextView tvSalePrice = (TextView) view.findViewById(R.id.flow_list_item_sale_inner_item_tv_sale_price);
            tvSalePrice.setText("¥" + goodsInfo.getGoods_sale_price());
            TextView tvName = (TextView) view.findViewById(R.id.flow_list_item_sale_inner_item_tv_name);
            tvName.setText(goodsInfo.getGoods_name());

            ImageView ivImage = (ImageView) view.findViewById(R.id.flow_list_item_sale_inner_item_iv);
            // The same fallback drawable serves for loading and for errors. The memory cache is
            // skipped while source and transformed images are both cached on disk, and no fade
            // animation runs.
            Glide.with(getContext())
                    .load(goodsInfo.getGoods_pic_addr())
                    .placeholder(R.drawable.default_home_commodity)
                    .error(R.drawable.default_home_commodity)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImage);
            view.setOnClickListener(new RecommendGoodsClickListener(this, goodsInfo));

        }

        tvMore.setOnClickListener(new MoreGoodsClickListener(this));
    }

    void onItemClicked(View view) {
        // Does nothing until a listener is set.
        if (itemClickListener != null)
            itemClickListener.onClick(view);
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
