/*
 * Lets ButterKnife bind a NoticeDialog by returning a new binding object built from the dialog,
 * finder and source.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDialog_ViewBinder implements ViewBinder<NoticeDialog> {
  @Override
  public Unbinder bind(final Finder finder, final NoticeDialog target, Object source) {
    return new NoticeDialogBinding<>(target, finder, source);
  }
}
