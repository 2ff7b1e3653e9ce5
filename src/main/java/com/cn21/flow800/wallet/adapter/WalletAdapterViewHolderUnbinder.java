/*
 * Connects a WalletAdapter.ViewHolder to its row layout. The constructor finds five TextViews and
 * the divider line by resource id in source and stores them in the holder's fields. unbind later
 * sets those same six fields to null and drops the holder reference.
 */
package com.cn21.flow800.wallet.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletAdapterViewHolderUnbinder<T extends WalletAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WalletAdapterViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has the wrong view type, so the row
    // layout must hold every id listed here.
    target.walletItemTitle = finder.findRequiredViewAsType(source, R.id.balance_task_item_title, "field 'walletItemTitle'", TextView.class);
    target.walletItemAmount = finder.findRequiredViewAsType(source, R.id.balance_task_item_amount, "field 'walletItemAmount'", TextView.class);
    target.walletItemUit = finder.findRequiredViewAsType(source, R.id.balance_task_item_unit, "field 'walletItemUit'", TextView.class);
    target.walletItemName = finder.findRequiredViewAsType(source, R.id.balance_task_item_name, "field 'walletItemName'", TextView.class);
    target.walletItemDesc = finder.findRequiredViewAsType(source, R.id.balance_task_item_desc, "field 'walletItemDesc'", TextView.class);
    // The divider is looked up as a plain View, with no type check.
    target.itemDivederLine = finder.findRequiredView(source, R.id.flow_list_item_diveder_line, "field 'itemDivederLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletItemTitle = null;
    target.walletItemAmount = null;
    target.walletItemUit = null;
    target.walletItemName = null;
    target.walletItemDesc = null;
    target.itemDivederLine = null;

    this.target = null;
  }
}
