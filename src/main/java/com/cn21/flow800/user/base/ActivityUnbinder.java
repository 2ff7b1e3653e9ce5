/*
 * Binds the title bar and edit container views of a UserEditBaseActivity by looking each up by id
 * as soon as it is constructed. unbind nulls both fields and the target, so a second unbind call
 * throws IllegalStateException.
 */
package com.cn21.flow800.user.base;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ActivityUnbinder<T extends UserEditBaseActivity> implements Unbinder {
    protected T target;

    public ActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Both views must exist in the inflated layout, because findRequiredViewAsType fails
        // instead of returning null when an id is missing.
        target.mTitleBar = finder.findRequiredViewAsType(source, R.id.user_info_edit_titlebar, "field 'mTitleBar'", FLTitleBar.class);
        target.mEditContainer = finder.findRequiredViewAsType(source, R.id.user_info_edit_container, "field 'mEditContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mEditContainer = null;
        this.target = null;
    }

}
