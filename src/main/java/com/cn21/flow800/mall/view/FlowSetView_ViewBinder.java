/*
 * Butter Knife binder: bind builds a FlowSetViewBinding for the given target and source and
 * returns it as the Unbinder.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowSetView_ViewBinder implements ViewBinder<FlowSetView> {
  @Override public Unbinder bind(Finder finder, FlowSetView target, Object source) {
    return new FlowSetViewBinding<>(target, finder, source);
  }
}
