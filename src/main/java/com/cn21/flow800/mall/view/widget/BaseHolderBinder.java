/*
 * Wires the shared order-row views of an OrderListAdapter holder to its fields, and clears them
 * again on unbind. The constructor looks up each view by resource id through ButterKnife's Finder.
 * When a required id is absent, the lookup fails and its message names the quoted field. Subclass
 * binders call this constructor first and then bind their own extra buttons. Their unbind runs
 * this one before clearing their own fields.
 */
package com.cn21.flow800.mall.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;

public class BaseHolderBinder<T extends OrderListAdapter.BaseHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which marks the bindings as
   * cleared.
   */
  protected T target;

  public BaseHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rootView = finder.findRequiredView(source, R.id.item_list_order_root, "field 'rootView'");
    target.btnStoreDetail = finder.findRequiredView(source, R.id.item_list_order_btn_store_detail, "field 'btnStoreDetail'");
    // Typed lookups also cast the found view, so the layout must declare these ids with compatible
    // view classes.
    target.ivStoreLogo = finder.findRequiredViewAsType(source, R.id.item_list_order_iv_store, "field 'ivStoreLogo'", CircleImageView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivGoodsPic = finder.findRequiredViewAsType(source, R.id.item_list_order_iv_goods, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRechargeNum = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_recharge_num, "field 'tvRechargeNum'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_goods_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.btnStoreDetail = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvOrderStatus = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvRechargeNum = null;
    target.tvPrice = null;

    // Dropping the reference after the fields are cleared is what the null check above relies on.
    this.target = null;
  }
}
