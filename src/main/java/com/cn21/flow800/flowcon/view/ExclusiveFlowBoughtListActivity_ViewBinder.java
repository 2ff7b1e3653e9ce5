/*
 * Butter Knife ViewBinder for ExclusiveFlowBoughtListActivity; bind passes the target, finder and
 * source to a new ExclusiveFlowBoughtListActivityUnbinder and returns it.
 */
package com.cn21.flow800.flowcon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ExclusiveFlowBoughtListActivity_ViewBinder implements ViewBinder<ExclusiveFlowBoughtListActivity> {
  @Override
  public Unbinder bind(Finder finder, ExclusiveFlowBoughtListActivity target, Object source) {
    return new ExclusiveFlowBoughtListActivityUnbinder<>(target, finder, source);
  }
}
