/*
 * Creates the ButterKnife binding for the fragment: bind returns a MultiExclusiveAppFgmBinding
 * built from the target, finder and source.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiExclusiveAppFgm_ViewBinder implements ViewBinder<MultiExclusiveAppFgm> {
  @Override
  public Unbinder bind(Finder finder, MultiExclusiveAppFgm target, Object source) {
    return new MultiExclusiveAppFgmBinding<>(target, finder, source);
  }
}
