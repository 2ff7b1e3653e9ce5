/*
 * ButterKnife view binder for the slide filter dialog; bind forwards to bindSlideFilterDialog,
 * which returns a new unbinder whose constructor assigns all four bound views at once.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLSlideFilterDialog_ViewBinder implements ViewBinder<FLSlideFilterDialog> {
  public Unbinder bind(Finder finder, FLSlideFilterDialog target, Object source) {
    return bindSlideFilterDialog(finder, target, source);
  }

  public Unbinder bindSlideFilterDialog(Finder finder, FLSlideFilterDialog target,
                                        Object source) {
    return new FLSlideFilterDialogUnbinder<>(target, finder, source);
  }
}
