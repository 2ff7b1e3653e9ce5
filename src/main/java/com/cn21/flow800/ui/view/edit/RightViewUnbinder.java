/*
 * Looks up the content TextView and the bottom-line view of a FLEditRightView in the constructor;
 * the finder fails if either id is missing. unbind clears both fields and target, so a repeated
 * unbind throws IllegalStateException.
 */
package com.cn21.flow800.ui.view.edit;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class RightViewUnbinder<T extends FLEditRightView> implements Unbinder {

    protected T target;

    public RightViewUnbinder(T target, Finder finder, Object source) {

        this.target = target;

        target.mContentTv = finder.findRequiredViewAsType(source, R.id.custom_edit_select_content, "field 'mContentTv'", TextView.class);
        target.bottomLine = finder.findRequiredView(source, R.id.custom_edit_under_line, "field 'bottomLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mContentTv = null;
        target.bottomLine = null;

        this.target = null;
    }
}
