/*
 * Binder entry point for HomeDynamicHeader. bind returns a new HomeDynamicHeaderBinder for the
 * target, finder and source as the Unbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDynamicHeader_ViewBinder implements ViewBinder<HomeDynamicHeader> {
  @Override public Unbinder bind(Finder finder, HomeDynamicHeader target, Object source) {
    return new HomeDynamicHeaderBinder<>(target, finder, source);
  }
}
