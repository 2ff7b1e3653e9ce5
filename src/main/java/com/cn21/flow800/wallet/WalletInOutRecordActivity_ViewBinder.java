/*
 * Butter Knife view binder: when ButterKnife.bind is called on WalletInOutRecordActivity, it
 * creates the binding object that assigns the activity's @BindView fields and can later unbind
 * them.
 */
package com.cn21.flow800.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletInOutRecordActivity_ViewBinder implements ViewBinder<WalletInOutRecordActivity> {
  @Override public Unbinder bind(Finder finder, WalletInOutRecordActivity target, Object source) {
    return new WalletInOutRecordActivityBinding<>(target, finder, source);
  }
}
