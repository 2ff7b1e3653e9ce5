/*
 * Connects ButterKnife to FLAttentionButton. bind passes its finder, target and source to
 * createUnbinder, which builds an AttentionButtonUnbinder; that unbinder fills the button's view
 * fields and can clear them later.
 */
package com.cn21.flow800.ui.view.button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FLAttentionButton_ViewBinder implements ViewBinder<FLAttentionButton> {
  @Override
  public Unbinder bind(Finder finder, FLAttentionButton target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FLAttentionButton target, Object source) {
    return new AttentionButtonUnbinder<>(target, finder, source);
  }
}
