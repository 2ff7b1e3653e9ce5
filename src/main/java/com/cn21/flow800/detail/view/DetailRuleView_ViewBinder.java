/*
 * Implements ButterKnife's ViewBinder for DetailRuleView: bind delegates to bindRuleView, which
 * returns a new DetailRuleViewUnbinder built from the target, the finder and the source.
 */
package com.cn21.flow800.detail.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailRuleView_ViewBinder implements ViewBinder<DetailRuleView> {
  @Override public Unbinder bind(Finder finder, DetailRuleView target, Object source) {
    return bindRuleView(finder, target, source);
  }

  public Unbinder bindRuleView(Finder finder, DetailRuleView target, Object source) {
    return new DetailRuleViewUnbinder<>(target, finder, source);
  }
}
