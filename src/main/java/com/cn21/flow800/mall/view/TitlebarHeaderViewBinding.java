/*
 * Butter Knife style binding that stores the title-bar RelativeLayout found by id in the header's
 * flTitleBar field. unbind clears it once and throws on a repeat call.
 */
package com.cn21.flow800.mall.view;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class TitlebarHeaderViewBinding<T extends TitlebarHeaderView> implements Unbinder {

    protected T target;

    public TitlebarHeaderViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not a RelativeLayout.
        target.flTitleBar = finder.findRequiredViewAsType(source, R.id.mall_fragment_titlebar_header, "field 'flTitleBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flTitleBar = null;

        this.target = null;
    }
}
