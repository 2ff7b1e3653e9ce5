/*
 * Bind hook for WalletGoodsAdapter.ViewHolder: each call returns a new
 * WalletGoodsViewHolderUnbinder built from the holder, finder and source view.
 */
package com.cn21.flow800.wallet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<WalletGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WalletGoodsAdapter.ViewHolder target, Object source) {
    return new WalletGoodsViewHolderUnbinder<>(target, finder, source);
  }
}
