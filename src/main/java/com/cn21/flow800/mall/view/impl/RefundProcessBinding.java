/*
 * Binds the title bar, the goods picture, name and price, the empty layout and the process table
 * of the refund-progress screen into a RefundProcessActivity, and nulls them in unbind() under
 * ButterKnife's Unbinder contract. The constructor must run after the activity's layout exists,
 * since every lookup is required and type-checked against source.
 */
package com.cn21.flow800.mall.view.impl;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class RefundProcessBinding<T extends RefundProcessActivity> implements Unbinder {
  protected T target;

  public RefundProcessBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.aty_order_detail_iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.aty_order_detail_tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.tlProcessItems = finder.findRequiredViewAsType(source, R.id.aty_refund_process_tl, "field 'tlProcessItems'", TableLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarView = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.emptyLayout = null;
    target.tlProcessItems = null;

    // Nulling target releases the activity.
    this.target = null;
  }
}
