/*
 * Binds a RefundingHolder: after the base constructor, fetches the refund-process view through
 * findRequiredViewAsType, failing if the id is absent or not a Button; unbind runs the base
 * unbind, then nulls it.
 */
package com.cn21.flow800.mall.view.widget;

import android.widget.Button;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class RefundingHolderUnbinder<T extends OrderListAdapter.RefundingHolder> extends BaseHolderBinder<T> {
  public RefundingHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnRefundProcess = finder.findRequiredViewAsType(source, R.id.item_list_order_btn_refund_process, "field 'btnRefundProcess'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.btnRefundProcess = null;
  }
}
