/*
 * Binds a RefundedHolder: after the base constructor, fetches the refund-process view as required,
 * so a layout without that id fails binding; unbind runs the base unbind, then nulls the field.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class RefundedHolderUnbinder<T extends OrderListAdapter.RefundedHolder> extends BaseHolderBinder<T> {
  public RefundedHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnRefundProcess = finder.findRequiredView(source, R.id.item_list_order_btn_refund_process, "field 'btnRefundProcess'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.btnRefundProcess = null;
  }
}
