/*
 * Binds the product-info section's views onto the target: a TabLayout, two content containers, an
 * image list, a title text and its title layout. unbind nulls them again. ProductInfoTabListener
 * switches between the two containers through these same fields, so it would fail if a tab were
 * selected after unbind.
 */
package com.cn21.flow800.detail.view;

import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

// 商品信息（包含图文和规格参数）
public class DetailProductInfoViewUnbinder<T extends DetailProductInfoView> implements Unbinder {
  protected T target;

  public DetailProductInfoViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mBriefDescriptionContainer = finder.findRequiredViewAsType(source, R.id.detail_brief_description_layout, "field 'mBriefDescriptionContainer'", LinearLayout.class);
    target.mSwitchTab = finder.findRequiredViewAsType(source, R.id.detail_switch_tab, "field 'mSwitchTab'", TabLayout.class);
    target.mParamContainer = finder.findRequiredViewAsType(source, R.id.detail_param_container, "field 'mParamContainer'", LinearLayout.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView returns an uncast View, so mTitleLayout can be any view type. Every other
    // field is checked against the class passed in.
    target.mTitleLayout = finder.findRequiredView(source, R.id.detail_product_info_title, "field 'mTitleLayout'");
    target.mImageList = finder.findRequiredViewAsType(source, R.id.detail_brief_description_image_list, "field 'mImageList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Guards against clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mBriefDescriptionContainer = null;
    this.target.mSwitchTab = null;
    this.target.mParamContainer = null;
    this.target.mTitleTv = null;
    this.target.mTitleLayout = null;
    this.target.mImageList = null;

    this.target = null;
  }
}
