/*
 * Butter Knife binder for FlowSetHeaderView: bind returns a new FlowSetHeaderViewBinding over the
 * target and source, which serves as its Unbinder.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowSetHeaderView_ViewBinder implements ViewBinder<FlowSetHeaderView> {
  @Override public Unbinder bind(Finder finder, FlowSetHeaderView target, Object source) {
    return new FlowSetHeaderViewBinding<>(target, finder, source);
  }
}
