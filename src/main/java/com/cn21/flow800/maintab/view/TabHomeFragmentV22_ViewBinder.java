/*
 * Lets ButterKnife bind TabHomeFragmentV22: bind returns a new ViewBinderUnbinder given the
 * target, finder and source, which it can later use to unbind.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point; it only delegates to ViewBinderUnbinder.
 */
public final class TabHomeFragmentV22_ViewBinder implements ViewBinder<TabHomeFragmentV22> {
  @Override
  public Unbinder bind(Finder finder, TabHomeFragmentV22 target, Object source) {
    return new ViewBinderUnbinder<>(target, finder, source);
  }
}
