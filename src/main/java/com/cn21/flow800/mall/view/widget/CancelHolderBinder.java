/*
 * Adds the buy-again button of a cancelled-order row to the shared order-row binding, bound after
 * the base views.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class CancelHolderBinder<T extends OrderListAdapter.CancelHolder> extends BaseHolderBinder<T> {
  public CancelHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnOncemore = finder.findRequiredView(source, R.id.item_list_order_btn_oncemore, "field 'btnOncemore'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() nulls this.target, which would otherwise leave nothing to
    // clear.
    T target = this.target;

    super.unbind();

    target.btnOncemore = null;
  }
}
