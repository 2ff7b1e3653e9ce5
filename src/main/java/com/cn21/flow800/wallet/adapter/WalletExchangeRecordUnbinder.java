/*
 * Fills a WalletExchangeRecordAdapter.ViewHolder from a row layout. The constructor looks up one
 * ImageView, five TextViews and the divider line by resource id in source. unbind nulls all seven
 * fields and then the holder reference, which makes the unbinder single-use.
 */
package com.cn21.flow800.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletExchangeRecordUnbinder<T extends WalletExchangeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WalletExchangeRecordUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if its id is missing from source or is not of the requested type,
    // so the exchange record row layout must provide all of them.
    target.walletProductImg = finder.findRequiredViewAsType(source, R.id.wallet_item_iv, "field 'walletProductImg'", ImageView.class);
    target.walletItemName = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_name, "field 'walletItemName'", TextView.class);
    target.walletItemAmount = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_amount, "field 'walletItemAmount'", TextView.class);
    target.walletItemOrder = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_order, "field 'walletItemOrder'", TextView.class);
    target.walletItemPhone = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_phone, "field 'walletItemPhone'", TextView.class);
    target.walletItemTime = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_time, "field 'walletItemTime'", TextView.class);
    // Unlike the other rows, the divider here uses the diveder_line id.
    target.itemDivederLine = finder.findRequiredView(source, R.id.diveder_line, "field 'itemDivederLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on repeated unbind, since target becomes null after the first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletProductImg = null;
    target.walletItemName = null;
    target.walletItemAmount = null;
    target.walletItemOrder = null;
    target.walletItemPhone = null;
    target.walletItemTime = null;
    target.itemDivederLine = null;

    this.target = null;
  }
}
