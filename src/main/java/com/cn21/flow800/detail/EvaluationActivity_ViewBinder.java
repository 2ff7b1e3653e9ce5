/*
 * Connects EvaluationActivity to ButterKnife's ViewBinder contract. bind delegates to
 * createBinding, which builds an EvaluationActivityBinder for the target, finder and source and
 * returns it as the Unbinder.
 */
package com.cn21.flow800.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluationActivity_ViewBinder implements ViewBinder<EvaluationActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluationActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, EvaluationActivity target, Object source) {
    return new EvaluationActivityBinder<>(target, finder, source);
  }
}
