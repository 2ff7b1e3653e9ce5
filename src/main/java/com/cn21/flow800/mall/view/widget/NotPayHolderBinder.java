/*
 * Adds the pay and cancel-order buttons of an unpaid-order row to the shared order-row binding,
 * both required. Unbind clears the base fields first, then these two.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class NotPayHolderBinder<T extends OrderListAdapter.NotPayHolder> extends BaseHolderBinder<T> {
  public NotPayHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnPay = finder.findRequiredView(source, R.id.item_list_order_btn_pay, "field 'btnPay'");
    target.btnCancelOrder = finder.findRequiredView(source, R.id.item_list_order_btn_cancel_order, "field 'btnCancelOrder'");
  }

  @Override
  public void unbind() {
    // Kept locally because super.unbind() nulls this.target before the two buttons are cleared.
    T target = this.target;

    super.unbind();

    target.btnPay = null;
    target.btnCancelOrder = null;
  }
}
