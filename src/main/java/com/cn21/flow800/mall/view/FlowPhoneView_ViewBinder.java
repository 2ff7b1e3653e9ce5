/*
 * Butter Knife binder: bind wraps the target and its view source in a FlowPhoneViewBinding,
 * returned as the Unbinder.
 */
package com.cn21.flow800.mall.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlowPhoneView_ViewBinder implements ViewBinder<FlowPhoneView> {
  @Override public Unbinder bind(Finder finder, FlowPhoneView target, Object source) {
    return new FlowPhoneViewBinding<>(target, finder, source);
  }
}
