/*
 * Connects a WalletInOutRecordAdapter.ViewHolder to its row. The constructor looks up four
 * TextViews and the divider by resource id in source. unbind sets all five back to null and then
 * forgets the holder.
 */
package com.cn21.flow800.wallet.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletInOutRecordUnbinder<T extends WalletInOutRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WalletInOutRecordUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or of the wrong type, so the in/out record layout
    // must define all five ids.
    target.walletItemYear = finder.findRequiredViewAsType(source, R.id.wallet_inout_tv_year, "field 'walletItemYear'", TextView.class);
    target.walletItemTime = finder.findRequiredViewAsType(source, R.id.wallet_inout_tv_time, "field 'walletItemTime'", TextView.class);
    target.walletItemName = finder.findRequiredViewAsType(source, R.id.wallet_inout_tv_title, "field 'walletItemName'", TextView.class);
    target.walletItemAmount = finder.findRequiredViewAsType(source, R.id.wallet_inout_tv_amount, "field 'walletItemAmount'", TextView.class);
    target.itemDivederLine = finder.findRequiredView(source, R.id.flow_list_item_diveder_line, "field 'itemDivederLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called again after a completed unbind, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletItemYear = null;
    target.walletItemTime = null;
    target.walletItemName = null;
    target.walletItemAmount = null;
    target.itemDivederLine = null;

    this.target = null;
  }
}
