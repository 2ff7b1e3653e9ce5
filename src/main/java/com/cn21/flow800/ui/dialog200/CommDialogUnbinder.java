/*
 * ButterKnife-style binding for FLCommDialog. The constructor looks up each of ten views in source
 * by id and stores it in the target's matching field, and unbind() clears those fields again. One
 * instance binds one target, and unbind() may run only once.
 */
package com.cn21.flow800.ui.dialog200;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class CommDialogUnbinder<T extends FLCommDialog> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings are already cleared.
     */
    protected T target;

    public CommDialogUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws when a view is missing or of another type, naming the
        // field from the description string, so the layout must contain all ten ids with these
        // types.
        target.custom_dialog_tv_title = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_title, "field 'custom_dialog_tv_title'", TextView.class);
        target.custom_dialog_tv_message = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_message, "field 'custom_dialog_tv_message'", TextView.class);
        target.custom_dialog_rl_tip = finder.findRequiredViewAsType(source, R.id.custom_dialog_rl_tip, "field 'custom_dialog_rl_tip'", RelativeLayout.class);
        target.custom_dialog_cb = finder.findRequiredViewAsType(source, R.id.custom_dialog_cb, "field 'custom_dialog_cb'", CheckBox.class);
        target.custom_dialog_tv_tip = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_tip, "field 'custom_dialog_tv_tip'", TextView.class);
        target.custom_dialog_tv_cancel = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_cancel, "field 'custom_dialog_tv_cancel'", TextView.class);
        target.custom_dialog_tv_confirm = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_confirm, "field 'custom_dialog_tv_confirm'", TextView.class);
        // Both row containers are bound as LinearLayout, while the tip container is bound as a
        // RelativeLayout.
        target.custom_dialog_rl_select = finder.findRequiredViewAsType(source, R.id.custom_dialog_rl_select, "field 'custom_dialog_rl_select'", LinearLayout.class);
        target.custom_dialog_rl_bottom = finder.findRequiredViewAsType(source, R.id.custom_dialog_rl_bottom, "field 'custom_dialog_rl_bottom'", LinearLayout.class);
        target.custom_dialog_tv_bottom = finder.findRequiredViewAsType(source, R.id.custom_dialog_tv_bottom, "field 'custom_dialog_tv_bottom'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.custom_dialog_tv_title = null;
        target.custom_dialog_tv_message = null;
        target.custom_dialog_rl_tip = null;
        target.custom_dialog_cb = null;
        target.custom_dialog_tv_tip = null;
        target.custom_dialog_tv_cancel = null;
        target.custom_dialog_tv_confirm = null;
        target.custom_dialog_rl_select = null;
        target.custom_dialog_rl_bottom = null;
        target.custom_dialog_tv_bottom = null;

        // Dropping the reference makes any later unbind() call hit the check above.
        this.target = null;
    }
}
