/*
 * Butter Knife binder for WalletGoodsListAdapter.ViewHolder. bind only delegates to
 * createUnbinder, which builds a WalletGoodsListUnbinder that looks up the holder's image view in
 * source and can clear it later.
 */
package com.cn21.flow800.wallet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WalletGoodsListAdapter$ViewHolder_ViewBinder implements ViewBinder<WalletGoodsListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WalletGoodsListAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WalletGoodsListAdapter.ViewHolder target,
    Object source) {
    return new WalletGoodsListUnbinder<>(target, finder, source);
  }
}
