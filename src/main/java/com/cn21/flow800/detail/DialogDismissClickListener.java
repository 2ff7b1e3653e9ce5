/*
 * Dismisses the CustomDialog supplied at construction whenever the bound view is tapped, so each
 * instance is tied to one dialog.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.ui.dialog.CustomDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final DetailActivity activity;
    final CustomDialog dialog;

    DialogDismissClickListener(DetailActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
