/*
 * Option-menu listener for the refund screen: picking an option writes that option's subtitle into
 * the activity's mEditReason field.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class ApplyRefundReasonListener implements OptionMenuDialog.OnOptionClickListener {

    final ApplyRefundActivity activity;

    ApplyRefundReasonListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View v, ListItem menu) {
        activity.mEditReason.setInputText(menu.getSubtitle());
    }
}
