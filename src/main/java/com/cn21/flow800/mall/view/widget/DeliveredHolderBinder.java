/*
 * Adds the confirm-receipt button of a delivered-order row to the shared order-row binding,
 * required like the base views.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class DeliveredHolderBinder<T extends OrderListAdapter.DeliveredHolder> extends BaseHolderBinder<T> {
  public DeliveredHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnConfirm = finder.findRequiredView(source, R.id.item_list_order_btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind() sets this.target to null.
    T target = this.target;

    super.unbind();

    target.btnConfirm = null;
  }
}
