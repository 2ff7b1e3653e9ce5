/*
 * Binds TabFoundFragment for ButterKnife by returning a new TabFoundFragment_Unbinder built from
 * the target, finder and source.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabFoundFragment_ViewBinder
        implements ViewBinder<TabFoundFragment> {
    @Override
    public Unbinder bind(Finder finder, TabFoundFragment target, Object source) {
        return new TabFoundFragment_Unbinder<>(target, finder, source);
    }
}
