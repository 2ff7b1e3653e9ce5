/*
 * Butter Knife binder for WalletInOutRecordAdapter.ViewHolder. bind hands straight to
 * createUnbinder, which returns a WalletInOutRecordUnbinder that fills the holder's five views
 * from source and can null them later.
 */
package com.cn21.flow800.wallet.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WalletInOutRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<WalletInOutRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WalletInOutRecordAdapter.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WalletInOutRecordAdapter.ViewHolder target,
    Object source) {
    return new WalletInOutRecordUnbinder<>(target, finder, source);
  }
}
