/*
 * Bind hook for WalletAdapter.ViewHolder: each call creates a WalletAdapterViewHolderUnbinder from
 * the holder, finder and source view and returns it as the Unbinder.
 */
package com.cn21.flow800.wallet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletAdapter$ViewHolder_ViewBinder implements ViewBinder<WalletAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WalletAdapter.ViewHolder target, Object source) {
    return new WalletAdapterViewHolderUnbinder<>(target, finder, source);
  }
}
