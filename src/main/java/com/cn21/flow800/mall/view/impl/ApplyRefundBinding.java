/*
 * Binds the refund-application screen's eight views into fields of an ApplyRefundActivity and
 * clears them later, under ButterKnife's Unbinder contract. The constructor looks up each view in
 * source by resource id and writes it straight into the activity, so the layout must exist before
 * construction; unbind() nulls the same fields.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ApplyRefundBinding<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  public ApplyRefundBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if source lacks the id or holds a different view class, and the
    // quoted field name appears in the error.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", FLTitleBar.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.mEditReason = finder.findRequiredViewAsType(source, R.id.aty_apply_refund_edit_reason, "field 'mEditReason'", FLEditSelectView.class);
    target.etRefundFee = finder.findRequiredViewAsType(source, R.id.aty_apply_refund_et_fee, "field 'etRefundFee'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.aty_apply_refund_et_phone, "field 'etPhone'", EditText.class);
    target.mEditExplain = finder.findRequiredViewAsType(source, R.id.aty_apply_refund_edit_explain, "field 'mEditExplain'", FLEditMultiLineView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.mEditReason = null;
    target.etRefundFee = null;
    target.etPhone = null;
    target.mEditExplain = null;

    // Dropping the reference releases the activity and arms the check above.
    this.target = null;
  }
}
