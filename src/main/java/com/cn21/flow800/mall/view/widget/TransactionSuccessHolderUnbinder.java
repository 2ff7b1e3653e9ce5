/*
 * Binds a TransactionSuccessHolder: after the base constructor, fetches the once-more view as
 * required, failing if the layout lacks that id; unbind runs the base unbind, then nulls the
 * field.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class TransactionSuccessHolderUnbinder<T extends OrderListAdapter.TransactionSuccessHolder> extends BaseHolderBinder<T> {
  public TransactionSuccessHolderUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.btnOncemore = finder.findRequiredView(source, R.id.item_list_order_btn_oncemore, "field 'btnOncemore'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.btnOncemore = null;
  }
}
