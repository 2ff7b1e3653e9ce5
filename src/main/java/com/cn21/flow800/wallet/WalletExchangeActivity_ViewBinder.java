/*
 * Butter Knife view binder: when ButterKnife.bind is called on WalletExchangeActivity, it creates
 * the binding object that assigns the activity's @BindView fields and can later unbind them.
 */
package com.cn21.flow800.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletExchangeActivity_ViewBinder implements ViewBinder<WalletExchangeActivity> {
  @Override public Unbinder bind(Finder finder, WalletExchangeActivity target, Object source) {
    return new WalletExchangeActivityBinding<>(target, finder, source);
  }
}
