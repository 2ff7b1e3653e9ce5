/*
 * Connects the fields of a brand goods row holder to the views of its layout, and later clears
 * them. The constructor looks up fourteen views by id in the source and assigns each to its holder
 * field, which is why those fields must be visible within this package. unbind nulls the same
 * fourteen fields and drops the target, so each instance binds and releases its holder once.
 */
package com.cn21.flow800.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class BrandGoodsViewHolder_Unbinder<T extends BrandGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BrandGoodsViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed: a missing id, or a view of another class, makes binding
    // fail. The quoted text names the field in that error.
    target.goodsImage = finder.findRequiredViewAsType(source, R.id.mall_list_item_img, "field 'goodsImage'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.mall_goods_title_text, "field 'goodsTitle'", TextView.class);
    target.operatorTag = finder.findRequiredViewAsType(source, R.id.mall_goods_operator_tag, "field 'operatorTag'", TextView.class);
    target.areaTag = finder.findRequiredViewAsType(source, R.id.mall_goods_area_tag, "field 'areaTag'", TextView.class);
    target.timeTag = finder.findRequiredViewAsType(source, R.id.mall_goods_time_tag, "field 'timeTag'", TextView.class);
    target.integerText1 = finder.findRequiredViewAsType(source, R.id.detail_goods_integer_tv1, "field 'integerText1'", TextView.class);
    target.decimalText1 = finder.findRequiredViewAsType(source, R.id.detail_goods_decimal_tv1, "field 'decimalText1'", TextView.class);
    // The price line is bound as a TextView, so its layout element must be a TextView or a
    // subclass of it.
    target.priceLine = finder.findRequiredViewAsType(source, R.id.detail_goods_line, "field 'priceLine'", TextView.class);
    target.integerText2 = finder.findRequiredViewAsType(source, R.id.detail_goods_integer_tv2, "field 'integerText2'", TextView.class);
    target.decimalText2 = finder.findRequiredViewAsType(source, R.id.detail_goods_decimal_tv2, "field 'decimalText2'", TextView.class);
    target.saleCountText = finder.findRequiredViewAsType(source, R.id.mall_salecount_textview, "field 'saleCountText'", TextView.class);
    target.buyButton = finder.findRequiredViewAsType(source, R.id.mall_buy_button, "field 'buyButton'", TextView.class);
    target.saleoutRL = finder.findRequiredViewAsType(source, R.id.mall_saleout_rl, "field 'saleoutRL'", RelativeLayout.class);
    target.goImageView = finder.findRequiredViewAsType(source, R.id.mall_go_image, "field 'goImageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImage = null;
    target.goodsTitle = null;
    target.operatorTag = null;
    target.areaTag = null;
    target.timeTag = null;
    target.integerText1 = null;
    target.decimalText1 = null;
    target.priceLine = null;
    target.integerText2 = null;
    target.decimalText2 = null;
    target.saleCountText = null;
    target.buyButton = null;
    target.saleoutRL = null;
    target.goImageView = null;

    this.target = null;
  }
}
