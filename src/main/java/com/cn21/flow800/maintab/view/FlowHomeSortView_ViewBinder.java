/*
 * Binder entry point for FlowHomeSortView. bind builds a FlowHomeSortViewBinder from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.cn21.flow800.maintab.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowHomeSortView_ViewBinder implements ViewBinder<FlowHomeSortView> {
  @Override public Unbinder bind(Finder finder, FlowHomeSortView target, Object source) {
    return new FlowHomeSortViewBinder<>(target, finder, source);
  }
}
