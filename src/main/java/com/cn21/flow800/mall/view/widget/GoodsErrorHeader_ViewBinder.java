/*
 * Binds GoodsErrorHeader for ButterKnife: bind delegates to bindHeader, which returns a
 * GoodsErrorHeaderBinder built from the target, finder and source.
 */
package com.cn21.flow800.mall.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsErrorHeader_ViewBinder implements ViewBinder<GoodsErrorHeader> {
    @Override
    public Unbinder bind(Finder finder, GoodsErrorHeader target, Object source) {
        return bindHeader(finder, target, source);
    }

    public Unbinder bindHeader(Finder finder, GoodsErrorHeader target, Object source) {
        return new GoodsErrorHeaderBinder<>(target, finder, source);
    }
}
