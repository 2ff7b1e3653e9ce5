/*
 * ButterKnife binder for ParticipateAtyListActivity. bind forwards to bindActivity, which builds a
 * ParticipateAtyListActivityBinding from the target, the finder and the source object and returns
 * it as the Unbinder.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipateAtyListActivity_ViewBinder implements ViewBinder<ParticipateAtyListActivity> {
  @Override
  public Unbinder bind(Finder finder, ParticipateAtyListActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ParticipateAtyListActivity target, Object view) {
    return new ParticipateAtyListActivityBinding<>(target, finder, view);
  }
}
