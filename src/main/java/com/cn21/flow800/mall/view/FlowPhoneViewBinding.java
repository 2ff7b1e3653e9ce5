/*
 * Butter Knife style view binding for FlowPhoneView. The constructor looks up four child views in
 * source by resource id and stores them in the target's fields. unbind nulls those fields and
 * drops the target. A binding can be unbound once, and a second unbind throws.
 */
package com.cn21.flow800.mall.view;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class FlowPhoneViewBinding<T extends FlowPhoneView> implements Unbinder {

    protected T target;

    public FlowPhoneViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is absent from source or the
        // view is not of the given class. The quoted field name is used in that exception message.
        target.phoneHeaderRL = finder.findRequiredViewAsType(source, R.id.fragment_mall_phone_header_rl, "field 'phoneHeaderRL'", RelativeLayout.class);
        target.autoTextView = finder.findRequiredViewAsType(source, R.id.autotext, "field 'autoTextView'", AutoCompleteTextView.class);
        target.contractImage = finder.findRequiredViewAsType(source, R.id.header_contract_image, "field 'contractImage'", ImageView.class);
        target.operatorText = finder.findRequiredViewAsType(source, R.id.header_phone_type_text, "field 'operatorText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so this check turns a repeated unbind into an
        // IllegalStateException instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneHeaderRL = null;
        target.autoTextView = null;
        target.contractImage = null;
        target.operatorText = null;

        this.target = null;
    }
}
