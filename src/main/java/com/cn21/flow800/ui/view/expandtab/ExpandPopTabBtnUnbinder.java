/*
 * Sets the target's mText from the view found by id when constructed, and clears it in unbind.
 * unbind also drops target, so a second call throws IllegalStateException.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class ExpandPopTabBtnUnbinder<T extends ExpandPopTabBtn> implements Unbinder {

    protected T target;

    public ExpandPopTabBtnUnbinder(T target, Finder finder, Object source) {

        this.target = target;

        target.mText = finder.findRequiredViewAsType(source, R.id.custom_btn_expand_pop_tab_text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mText = null;

        this.target = null;
    }
}
