/*
 * Sets the word-count and word-max TextViews of a FLEditMultiLineView, looked up by view id, in
 * the constructor, and nulls them again in unbind. unbind also clears target, so a second unbind
 * throws IllegalStateException and each instance can be unbound only once.
 */
package com.cn21.flow800.ui.view.edit;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class MultiLineViewUnbinder<T extends FLEditMultiLineView> implements Unbinder {

    protected T target;

    public MultiLineViewUnbinder(T target, Finder finder, Object source) {

        this.target = target;

        target.mEditWordCount = finder.findRequiredViewAsType(source, R.id.custom_edit_multiline_word_count, "field 'mEditWordCount'", TextView.class);
        target.mEditWordMax = finder.findRequiredViewAsType(source, R.id.custom_edit_multiline_word_max, "field 'mEditWordMax'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mEditWordCount = null;
        target.mEditWordMax = null;

        this.target = null;
    }
}
