/*
 * Binds the delete button and delete zone of a FLEditSimpleView and wires the button's click to a
 * debounced DeleteClickListener. unbind nulls the target's fields, detaches the click listener and
 * drops its own references. A second call throws IllegalStateException.
 */
package com.cn21.flow800.ui.view.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class SimpleViewUnbinder<T extends FLEditSimpleView> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can remove the click listener after the target's field has already been
     * cleared.
     */
    private View deleteButton;

    public SimpleViewUnbinder(T target, Finder finder, Object source) {

        this.target = target;

        View view;
        // The view is fetched once, then cast for the field and reused for the listener, so both
        // refer to the same button.
        view = finder.findRequiredView(source, R.id.custom_edit_single_delete_btn, "field 'mEditDeleteBtn' and method 'onClick'");
        target.mEditDeleteBtn = finder.castView(view, R.id.custom_edit_single_delete_btn, "field 'mEditDeleteBtn'", RelativeLayout.class);
        deleteButton = view;
        view.setOnClickListener(new DeleteClickListener(this, target));
        target.mEditDeleteZone = finder.findRequiredViewAsType(source, R.id.custom_edit_single_delete_zone, "field 'mEditDeleteZone'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mEditDeleteBtn = null;
        target.mEditDeleteZone = null;

        deleteButton.setOnClickListener(null);
        deleteButton = null;

        this.target = null;
    }
}
