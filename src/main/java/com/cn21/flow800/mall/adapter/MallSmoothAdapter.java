/*
 * Shows mall goods as list rows and wires each row's clicks. getView reuses a holder kept as the
 * row's tag. It fills the image, title, up to three tags, prices, sales count, original price and
 * activity text. It then sets listeners by goods type: type 1 gets a detail click and a visible
 * buy button, and type 2 gets a flow-sell click and a visible goImageView. Rows with a positive
 * goods id also get a one-entry bubble menu for collecting.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MallSmoothAdapter extends BaseListAdapter<GoodsItem> {

	/**
	 * Empty by default, which makes FlowSellClickListener skip its per-region event.
	 * FlowSellClickListener reads this field together with operatorCode when a type-2 row is
	 * tapped.
	 */
	String effectRegion = "";
	int operatorCode = 0;

	public MallSmoothAdapter(Context context) {
		super(context);
	}

	/**
	 * A null list is ignored. The given list becomes items itself, so later changes made by the
	 * caller show up here after a refresh.
	 */
	public void setGoodsList(List<GoodsItem> goodsList) {
		if (goodsList != null) {
			this.items = goodsList;
		}
	}

	public void setEffectRegion(String effectRegion) {
		this.effectRegion = effectRegion;
	}

	public void setOperatorCode(int operatorCode) {
		this.operatorCode = operatorCode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Each row is inflated once, and its holder is kept in the tag. Reused rows come back
		// through the else branch and are rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mall_recyclerview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The type is read outside the try, so the listener setup after it still works when
		// content binding fails.
		int goods_type = items.get(position).getGoods_type();
		// Any exception while binding content is logged, and the remaining content steps are
		// skipped, but the listeners below are still attached.
		try {
			// 图片
			String imgResource = items.get(position).getGoods_pic_addr();
			Glide.with(context).load(imgResource).placeholder(R.drawable.commodity1_default).error(R.drawable.commodity1_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.goodsImage);

			// 名称
			String detail_title = items.get(position).getGoods_name();
			bindText(detail_title, holder.goodsTitle);

			// 标签
			String details = "";
			details = items.get(position).getTags();
			// Tags are split on "|" into operator, area and time tags, so "A|B" fills only the
			// first two. A tag that is missing or blank hides that view.
			String[] split = details.split("\\|");
			if (split.length >= 1 && !DateUtils.isBlank(split[0])) {
				bindText(split[0], holder.operatorTag);
			} else {
				bindText("", holder.operatorTag);
			}
			if (split.length >= 2 && !DateUtils.isBlank(split[1])) {
				bindText(split[1], holder.areaTag);
			} else {
				bindText("", holder.areaTag);
			}
			if (split.length >= 3 && !DateUtils.isBlank(split[2])) {
				bindText(split[2], holder.timeTag);
			} else {
				bindText("", holder.timeTag);
			}

			String price = items.get(position).getGoods_price();
			// Type 1 shows a single price. The second price and the line view are hidden.
			if (goods_type == 1) {
				bindPrice(price, holder.integerText1, holder.decimalText1);
				holder.priceLine.setVisibility(View.GONE);
				holder.integerText2.setVisibility(View.GONE);
				holder.decimalText2.setVisibility(View.GONE);
			} else if (goods_type == 2) {
				// For a range such as "10.00-20.00", both halves are bound, but the second price
				// views are hidden right after, so only the first half is visible.
				if (price.contains("-")) {
					String[] bindPrice = price.split("-");
					if (bindPrice.length >= 1 && !DateUtils.isBlank(bindPrice[0])) {
						bindPrice(bindPrice[0], holder.integerText1, holder.decimalText1);
					}
					if (bindPrice.length >= 2 && !DateUtils.isBlank(bindPrice[1])) {
						bindPrice(bindPrice[1], holder.integerText2, holder.decimalText2);
					}
					holder.priceLine.setVisibility(View.GONE);
					holder.integerText2.setVisibility(View.GONE);
					holder.decimalText2.setVisibility(View.GONE);
				} else {
					bindPrice(price, holder.integerText1, holder.decimalText1);
					holder.priceLine.setVisibility(View.GONE);
					holder.integerText2.setVisibility(View.GONE);
					holder.decimalText2.setVisibility(View.GONE);
				}
			}
			bindText("销量 " + items.get(position).getSales_count(), holder.saleCountText);

			// The original price is always drawn struck through.
			holder.saleOriginalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.saleOriginalPriceText.getPaint().setAntiAlias(true);

			String originalPrice = items.get(position).getGoods_original_price();

			// Only a non-blank price gets the ¥ prefix. A null or blank one goes to bindText
			// unchanged, and bindText hides the view.
			if (originalPrice != null && !TextUtils.isEmpty(originalPrice.trim())) {
				originalPrice = "¥" + originalPrice;
			}

			bindText(originalPrice, holder.saleOriginalPriceText);

			bindText(items.get(position).getActivity_info(), holder.activityInfoText);

			// Heights are in dp. A visible activity line adds 15, giving 111dp, which
			// setLayoutHeight converts to pixels.
			int layoutHeight = 96;
			if (holder.activityInfoText.getVisibility() == View.VISIBLE) {
				layoutHeight = 96 + 15;
			}
			
			setLayoutHeight(holder.mallSublayout, layoutHeight);

		} catch (Exception e) {
			Logger.logDebug("TAG", e.getMessage());
		}

		int goods_id = items.get(position).getGoods_id();
		// Only types 1 and 2 set button visibility and listeners. Any other type leaves whatever
		// the reused row already had.
		if (goods_type == 1) {
			holder.buyButton.setVisibility(View.VISIBLE);
			holder.goImageView.setVisibility(View.GONE);
			// Tapping the row body opens the details, while the buy button has its own listener
			// for ordering.
			holder.itemView.setOnClickListener(new GoodsDetailClickListener(this, goods_id));
			holder.buyButton.setOnClickListener(new BuyClickListener(this, goods_id, goods_type));
		} else if (goods_type == 2) {
			// INVISIBLE keeps the button's space in the layout, unlike GONE.
			holder.buyButton.setVisibility(View.INVISIBLE);
			holder.goImageView.setVisibility(View.VISIBLE);
			int flow_size = items.get(position).getFlow_size();
			holder.itemView.setOnClickListener(new FlowSellClickListener(this, flow_size, goods_type));
		}

		/**
		 * 绑定气泡菜单
		 */
		if (goods_id > 0) {

			List<String> menus = new ArrayList<String>();
			menus.add("收藏");
			// The menu is attached on every bind, using the row's current position.
			BubbleMenu.create().attachToView(context, holder.itemView, position, menus, new FavoriteBubbleItemListener(this, goods_id));
		}
		return convertView;
	}

	private void setLayoutHeight(View view, int heightDp) {
		// The view's parameters must be RelativeLayout.LayoutParams, otherwise the cast throws. In
		// getView, that exception is caught by the surrounding try.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.height = DisplayUtils.dp2px(context, heightDp);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * ButterKnife fills the annotated fields from their ids when the holder is constructed.
	 * itemView keeps the row root so listeners and the bubble menu can attach to it.
	 */
	static class ViewHolder {
		@BindView(R.id.mall_list_item_img)
		ImageView goodsImage;
		@BindView(R.id.mall_go_image)
		ImageView goImageView;
		@BindView(R.id.mall_goods_title_text)
		TextView goodsTitle;
		@BindView(R.id.mall_goods_operator_tag)
		TextView operatorTag;
		@BindView(R.id.mall_goods_area_tag)
		TextView areaTag;
		@BindView(R.id.mall_goods_time_tag)
		TextView timeTag;
		@BindView(R.id.detail_goods_integer_tv1)
		TextView integerText1;
		@BindView(R.id.detail_goods_decimal_tv1)
		TextView decimalText1;
		@BindView(R.id.detail_goods_line)
		TextView priceLine;
		@BindView(R.id.detail_goods_integer_tv2)
		TextView integerText2;
		@BindView(R.id.detail_goods_decimal_tv2)
		TextView decimalText2;
		@BindView(R.id.mall_buy_button)
		TextView buyButton;
		@BindView(R.id.mall_salecount_textview)
		TextView saleCountText;
		@BindView(R.id.mall_sale_original_price_textview)
		TextView saleOriginalPriceText;
		@BindView(R.id.detail_goods_activity_info)
		TextView activityInfoText;
		@BindView(R.id.mall_rv_title_rl)
		RelativeLayout mallSublayout;

		View itemView;

		public ViewHolder(View itemView) {
			super();
			this.itemView = itemView;
			ButterKnife.bind(this, this.itemView);
		}
	}

	/**
	 * Text that DateUtils.isBlank reports as blank, and empty text, both hide the view; any other
	 * text shows it. The text is then set through DateUtils.setHtmlText.
	 */
	public void bindText(String text, TextView textView) {
		if (DateUtils.isBlank(text)) {
			text = "";
		}
		if ("".equals(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
		DateUtils.setHtmlText(textView, text);
	}

	/**
	 * The price is split on "." into integer and decimal parts, for example "12.50" becomes "12"
	 * and ".50". A price with no dot hides the decimal view.
	 */
	public void bindPrice(String text, TextView integer, TextView decimal) {
		// split drops trailing empty strings, so "12." gives only "12" and hides the decimal view.
		// A blank integer part, as in ".5", leaves the integer view unchanged.
		String[] bindPrice = text.split("\\.");
		if (bindPrice.length >= 1 && !DateUtils.isBlank(bindPrice[0])) {
			bindText(bindPrice[0], integer);
		}
		if (bindPrice.length >= 2 && !DateUtils.isBlank(bindPrice[1])) {
			bindText("." + bindPrice[1], decimal);
		} else {
			bindText("", decimal);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		ListUtils.ensureNotNull(items);
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		ListUtils.ensureNotNull(items);
		super.notifyDataSetInvalidated();
	}

}
