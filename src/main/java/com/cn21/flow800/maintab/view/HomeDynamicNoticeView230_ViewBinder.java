/*
 * Binder entry point for HomeDynamicNoticeView230. bind creates a HomeDynamicNoticeView230Binder
 * for the target from the finder and source and returns it as the Unbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDynamicNoticeView230_ViewBinder implements ViewBinder<HomeDynamicNoticeView230> {
  @Override public Unbinder bind(Finder finder, HomeDynamicNoticeView230 target, Object source) {
    return new HomeDynamicNoticeView230Binder<>(target, finder, source);
  }
}
