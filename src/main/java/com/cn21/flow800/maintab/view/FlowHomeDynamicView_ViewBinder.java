/*
 * Binder entry point for FlowHomeDynamicView. bind creates a FlowHomeDynamicViewBinding for the
 * target from the given finder and source and returns it as the Unbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowHomeDynamicView_ViewBinder implements ViewBinder<FlowHomeDynamicView> {
  @Override public Unbinder bind(Finder finder, FlowHomeDynamicView target, Object source) {
    return new FlowHomeDynamicViewBinding<>(target, finder, source);
  }
}
