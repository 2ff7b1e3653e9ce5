/*
 * Looks up sixteen required child views of a mall list item and stores them in the matching fields
 * of its view holder, then clears those fields again on unbind. The constructor does every lookup
 * at once, and the finder's required lookup fails if an id is absent or has the wrong type. Unbind
 * may be called only once, since a second call finds the target already cleared and throws.
 */
package com.cn21.flow800.mall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

/**
 * Bound to the adapter's ViewHolder type so it can write the holder's view fields directly.
 */
public class ViewHolderBinder<T extends MallSmoothAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, which also marks the binder as already unbound.
   */
  protected T target;

  public ViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The string argument names the field in any lookup error message, and each class argument
    // matches that field's declared view type.
    target.mallSublayout = finder.findRequiredViewAsType(source, R.id.mall_rv_title_rl, "field 'mallSublayout'", RelativeLayout.class);
    target.goodsImage = finder.findRequiredViewAsType(source, R.id.mall_list_item_img, "field 'goodsImage'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.mall_goods_title_text, "field 'goodsTitle'", TextView.class);
    target.operatorTag = finder.findRequiredViewAsType(source, R.id.mall_goods_operator_tag, "field 'operatorTag'", TextView.class);
    target.areaTag = finder.findRequiredViewAsType(source, R.id.mall_goods_area_tag, "field 'areaTag'", TextView.class);
    target.timeTag = finder.findRequiredViewAsType(source, R.id.mall_goods_time_tag, "field 'timeTag'", TextView.class);
    target.integerText1 = finder.findRequiredViewAsType(source, R.id.detail_goods_integer_tv1, "field 'integerText1'", TextView.class);
    target.decimalText1 = finder.findRequiredViewAsType(source, R.id.detail_goods_decimal_tv1, "field 'decimalText1'", TextView.class);
    target.priceLine = finder.findRequiredViewAsType(source, R.id.detail_goods_line, "field 'priceLine'", TextView.class);
    target.integerText2 = finder.findRequiredViewAsType(source, R.id.detail_goods_integer_tv2, "field 'integerText2'", TextView.class);
    target.decimalText2 = finder.findRequiredViewAsType(source, R.id.detail_goods_decimal_tv2, "field 'decimalText2'", TextView.class);
    target.saleCountText = finder.findRequiredViewAsType(source, R.id.mall_salecount_textview, "field 'saleCountText'", TextView.class);
    target.buyButton = finder.findRequiredViewAsType(source, R.id.mall_buy_button, "field 'buyButton'", TextView.class);
    target.goImageView = finder.findRequiredViewAsType(source, R.id.mall_go_image, "field 'goImageView'", ImageView.class);
    target.saleOriginalPriceText = finder.findRequiredViewAsType(source, R.id.mall_sale_original_price_textview, "field 'saleOriginalPriceText'", TextView.class);
    target.activityInfoText = finder.findRequiredViewAsType(source, R.id.detail_goods_activity_info, "field 'activityInfoText'", TextView.class);
  }

  /**
   * Releases every view reference so the holder stops keeping the item's views alive.
   */
  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallSublayout = null;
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
    target.goImageView = null;
    target.saleOriginalPriceText = null;
    target.activityInfoText = null;

    this.target = null;
  }
}
