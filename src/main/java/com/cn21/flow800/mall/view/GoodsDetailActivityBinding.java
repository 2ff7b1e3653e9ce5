/*
 * Binds the goods detail screen's views into the activity's fields and releases them again. The
 * constructor looks up each view by resource id through the ButterKnife Finder and assigns it
 * straight into a field of the target, so the activity's layout must already be in place when it
 * runs. unbind clears every field the constructor set and then drops the target. A second unbind
 * call after that throws.
 */
package com.cn21.flow800.mall.view;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * The type parameter lets a subclass of GoodsDetailActivity reuse this binding, because only
 * fields declared on GoodsDetailActivity are touched.
 */
public class GoodsDetailActivityBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * source is the object the Finder searches for views. A view that is missing, or whose class
   * does not match the requested type, makes the lookup throw an exception whose message includes
   * the quoted field text. A layout change that drops or retypes one of these ids therefore fails
   * here, at bind time.
   */
  public GoodsDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mScrollview = finder.findRequiredViewAsType(source, R.id.detail_goods_scrollview, "field 'mScrollview'", FLScrollView.class);
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar, "field 'mTitleBar'", FLTitleBar.class);
    target.mBackBtn = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_back_btn, "field 'mBackBtn'", RelativeLayout.class);
    target.mBackBtnShape = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_back_btn_shape, "field 'mBackBtnShape'", ImageView.class);
    target.mBackBtnIv = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_back_btn_iv, "field 'mBackBtnIv'", ImageView.class);
    target.mShareBtn = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_share_btn, "field 'mShareBtn'", RelativeLayout.class);
    target.mShareBtnShape = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_share_btn_shape, "field 'mShareBtnShape'", ImageView.class);
    target.mShareBtnIv = finder.findRequiredViewAsType(source, R.id.detail_goods_title_bar_share_btn_iv, "field 'mShareBtnIv'", ImageView.class);
    target.goodsBanner = finder.findRequiredViewAsType(source, R.id.detail_goods_banner_image, "field 'goodsBanner'", ImageView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.detail_goods_title, "field 'titleTextView'", TextView.class);
    // The price is shown in two text views, one for the integer part and one for the decimal part,
    // and each is bound separately.
    target.priceIntegerText = finder.findRequiredViewAsType(source, R.id.detail_goods_price_initger_tv, "field 'priceIntegerText'", TextView.class);
    target.priceDecimalText = finder.findRequiredViewAsType(source, R.id.detail_goods_price_decimal_tv, "field 'priceDecimalText'", TextView.class);
    target.saleCountTextView = finder.findRequiredViewAsType(source, R.id.detail_goods_salecount, "field 'saleCountTextView'", TextView.class);
    target.noGoodsTextView = finder.findRequiredViewAsType(source, R.id.no_goods_text, "field 'noGoodsTextView'", TextView.class);
    target.addressTextView = finder.findRequiredViewAsType(source, R.id.detail_goods_address2, "field 'addressTextView'", TextView.class);
    target.mSwitchTab = finder.findRequiredViewAsType(source, R.id.detail_goods_switch_tab, "field 'mSwitchTab'", TabLayout.class);
    target.mParamContainer = finder.findRequiredViewAsType(source, R.id.detail_goods_param_container, "field 'mParamContainer'", LinearLayout.class);
    target.mAssistantBtn = finder.findRequiredViewAsType(source, R.id.detail_goods_assistant_rl, "field 'mAssistantBtn'", RelativeLayout.class);
    target.mAssistantIcon = finder.findRequiredViewAsType(source, R.id.detail_goods_assistant_icon, "field 'mAssistantIcon'", ImageView.class);
    target.mShopBtn = finder.findRequiredViewAsType(source, R.id.detail_goods_shop_rl, "field 'mShopBtn'", RelativeLayout.class);
    target.mShopIcon = finder.findRequiredViewAsType(source, R.id.detail_goods_shop_icon, "field 'mShopIcon'", ImageView.class);
    target.mFavoritesBtn = finder.findRequiredViewAsType(source, R.id.detail_goods_favorites_rl, "field 'mFavoritesBtn'", RelativeLayout.class);
    target.mFavoriteIcon = finder.findRequiredViewAsType(source, R.id.detail_goods_favorites_icon, "field 'mFavoriteIcon'", ImageView.class);
    target.mFavoriteText = finder.findRequiredViewAsType(source, R.id.detail_goods_favorites_tv, "field 'mFavoriteText'", TextView.class);
    target.mBuyBtnRL = finder.findRequiredViewAsType(source, R.id.buy_button_layout, "field 'mBuyBtnRL'", RelativeLayout.class);
    target.mBuyButton = finder.findRequiredViewAsType(source, R.id.buy_button, "field 'mBuyButton'", Button.class);
    // Looked up with findRequiredView rather than the typed variant, so mTabTitle is bound as a
    // plain View with no class check.
    target.mTabTitle = finder.findRequiredView(source, R.id.detail_goods_tab_title, "field 'mTabTitle'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets the check and the clearing work on one reference.
    // A repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollview = null;
    target.mTitleBar = null;
    target.mBackBtn = null;
    target.mBackBtnShape = null;
    target.mBackBtnIv = null;
    target.mShareBtn = null;
    target.mShareBtnShape = null;
    target.mShareBtnIv = null;
    target.goodsBanner = null;
    target.titleTextView = null;
    target.priceIntegerText = null;
    target.priceDecimalText = null;
    target.saleCountTextView = null;
    target.noGoodsTextView = null;
    target.addressTextView = null;
    target.mSwitchTab = null;
    target.mParamContainer = null;
    target.mAssistantBtn = null;
    target.mAssistantIcon = null;
    target.mShopBtn = null;
    target.mShopIcon = null;
    target.mFavoritesBtn = null;
    target.mFavoriteIcon = null;
    target.mFavoriteText = null;
    target.mBuyBtnRL = null;
    target.mBuyButton = null;
    target.mTabTitle = null;

    // Clearing target last is what makes the next unbind throw the IllegalStateException above.
    this.target = null;
  }
}
