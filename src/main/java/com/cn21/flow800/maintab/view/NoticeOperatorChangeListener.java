/*
 * Records which operator radio button is checked by writing an operator code into the owning
 * NoticeDialog.
 */
package com.cn21.flow800.maintab.view;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.cn21.flow800.R;

class NoticeOperatorChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NoticeDialog dialog;

    NoticeOperatorChangeListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each radio id to a code: telenet gives 1, mobile gives 3 and union gives 2. Any
        // other id leaves the dialog's previous operatorType unchanged.
        if (checkedId == R.id.dialog_notice_rb_telenet) {
            dialog.operatorType = 1;
        } else if (checkedId == R.id.dialog_notice_rb_mobile) {
            dialog.operatorType = 3;
        } else if (checkedId == R.id.dialog_notice_rb_union) {
            dialog.operatorType = 2;
        }
    }
}
