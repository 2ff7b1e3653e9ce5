/*
 * ButterKnife ViewBinder for ContactCompletionAdapter.ViewHolder; bind() delegates to
 * createBinding(), which returns a ContactViewHolderUnbinder built from the same target, finder
 * and source.
 */
package com.cn21.flow800.mall.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactCompletionAdapter$ViewHolder_ViewBinder implements ViewBinder<ContactCompletionAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ContactCompletionAdapter.ViewHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ContactCompletionAdapter.ViewHolder target, Object source) {
    return new ContactViewHolderUnbinder<>(target, finder, source);
  }
}
