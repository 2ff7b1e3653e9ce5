/*
 * Binds a TransactionFailedHolder: after the base constructor, fetches the bottom note as a
 * required TextView and the refund-process view as a required plain View; unbind runs the base
 * unbind first, then nulls both fields.
 */
package com.cn21.flow800.mall.view.widget;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class TransactionFailedHolderUnbinder<T extends OrderListAdapter.TransactionFailedHolder> extends BaseHolderBinder<T> {
  public TransactionFailedHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvBottomNote = finder.findRequiredViewAsType(source, R.id.item_list_order_tv_bottom_note, "field 'tvBottomNote'", TextView.class);
    target.btnRefundProcess = finder.findRequiredView(source, R.id.item_list_order_btn_refund_process, "field 'btnRefundProcess'");
  }

  @Override
  public void unbind() {
    // Held in a local so clearing the fields does not rely on this.target after super.unbind().
    T target = this.target;

    super.unbind();
    target.tvBottomNote = null;
    target.btnRefundProcess = null;
  }
}
