package com.cn21.flow800.ui.view.edit;

import butterknife.internal.Finder;

/**
 * Binding body of FLEditSelectView: the views of its FLEditRightView base.
 */
public class FLEditSelectView_Unbinder<T extends FLEditSelectView> extends RightViewUnbinder<T> {
    /**
     * Adds no bindings; all of them come from its base.
     */
    public FLEditSelectView_Unbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
    }
}
