/*
 * Bind hook for WalletExchangeRecordAdapter.ViewHolder: each call returns a new
 * WalletExchangeRecordUnbinder built from the holder, finder and source view.
 */
package com.cn21.flow800.wallet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletExchangeRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<WalletExchangeRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WalletExchangeRecordAdapter.ViewHolder target, Object source) {
    return new WalletExchangeRecordUnbinder<>(target, finder, source);
  }
}
