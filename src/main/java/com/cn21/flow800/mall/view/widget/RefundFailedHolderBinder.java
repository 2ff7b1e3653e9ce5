/*
 * Adds the refund-process button of a refund-failed order row to the shared order-row binding,
 * required like the base views.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class RefundFailedHolderBinder<T extends OrderListAdapter.RefundFailedHolder> extends BaseHolderBinder<T> {
  public RefundFailedHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnRefundProcess = finder.findRequiredView(source, R.id.item_list_order_btn_refund_process, "field 'btnRefundProcess'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() clears this.target. A second unbind throws in that call
    // before reaching the extra field.
    T target = this.target;

    super.unbind();

    target.btnRefundProcess = null;
  }
}
